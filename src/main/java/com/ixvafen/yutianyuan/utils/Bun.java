package com.ixvafen.yutianyuan.utils;

import android.os.Bundle;

/**
 * Makes the argument Bundle handed to a pager fragment's newInstance.
 */
public class Bun {

    public Bundle ok() {
        return new Bundle();
    }
}
