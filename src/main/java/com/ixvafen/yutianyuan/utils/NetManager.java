package com.ixvafen.yutianyuan.utils;

/**
 * Network state helper; WelcomeActivity declares one but calls none of its members.
 */
public class NetManager {
}
