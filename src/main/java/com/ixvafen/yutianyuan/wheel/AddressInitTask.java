/*
 * Reads the whole raw region file in doInBackground, off the main thread, then builds three
 * NumberPickers inside an AlertDialog on the main thread. The JSON maps each province to an
 * object, and that object maps each city to an array of district names. The wheels cascade:
 * fillCities reads the province wheel and fillDistricts reads both the province and city wheels.
 * So the province wheel must be filled before cities, and cities before districts. Turning a wheel
 * refills only the wheels below it, each starting at its first entry.
 */
package com.ixvafen.yutianyuan.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Region picker: loads the regions (res/raw/address.json) off the main thread, then shows three
 * wheels (province, city, district) preset to the execute arguments. "确定" writes
 * "province city district" into the TextView and tells the listener.
 */
public class AddressInitTask extends AsyncTask<String, Void, JSONObject> {

    public interface OnAddressSelectedListener {
        void success();
    }

    private final Activity activity;
    private final TextView textView;
    private final OnAddressSelectedListener listener;
    private String[] preset;
    private JSONObject regions;
    private NumberPicker provinces;
    private NumberPicker cities;
    private NumberPicker districts;

    public AddressInitTask(Activity activity, TextView textView) {
        this(activity, textView, null);
    }

    public AddressInitTask(Activity activity, TextView textView, OnAddressSelectedListener listener) {
        this.activity = activity;
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Kept for onPostExecute: index 0 is the province to preselect, 1 the city and 2 the
        // district, and any of these may be missing.
        preset = params;
        try (InputStream in = activity.getResources().openRawResource(R.raw.address);
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as one token.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (Exception e) {
            // A missing or unreadable file gives null, and onPostExecute then shows nothing.
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // No dialog is built when loading failed or when the activity is going away.
        if (result == null || activity.isFinishing()) {
            return;
        }
        regions = result;
        provinces = new NumberPicker(activity);
        cities = new NumberPicker(activity);
        districts = new NumberPicker(activity);
        fill(provinces, keys(regions), preset.length > 0 ? preset[0] : null);
        // This must come after the province wheel is filled, because fillCities reads that wheel's
        // selection.
        fillCities(preset.length > 1 ? preset[1] : null, preset.length > 2 ? preset[2] : null);
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province refills cities and districts with no preset, so both start at
                // their first entry.
                fillCities(null, null);
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the district wheel depends on the city, so the province wheel is left as it
                // is.
                fillDistricts(null);
            }
        });
        LinearLayout wheels = new LinearLayout(activity);
        // A width of 0 with weight 1 gives each of the three wheels an equal share of the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(provinces, lp);
        wheels.addView(cities, lp);
        wheels.addView(districts, lp);
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheels are read when the button is tapped, so the text reflects the
                        // last wheel positions, joined by single spaces.
                        textView.setText(selected(provinces) + " " + selected(cities) + " " + selected(districts));
                        if (listener != null) {
                            listener.success();
                        }
                    }
                })
                .show();
    }

    private void fillCities(String city, String district) {
        try {
            fill(cities, keys(regions.getJSONObject(selected(provinces))), city);
            fillDistricts(district);
        } catch (JSONException e) {
            // The keys come from the same JSON, so a failed lookup means the file's shape does not
            // match. The error is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private void fillDistricts(String district) {
        try {
            // Districts are a plain array found by province and then by city.
            JSONArray list = regions.getJSONObject(selected(provinces)).getJSONArray(selected(cities));
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                names.add(list.getString(i));
            }
            fill(districts, names, district);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> keys(JSONObject object) {
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        return names;
    }

    private static void fill(NumberPicker picker, List<String> names, String preset) {
        // Clearing the displayed names first lets the range change without being checked against
        // the previous, possibly shorter, array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        // indexOf gives -1 for a null or unknown preset, and Math.max turns that into the first
        // entry.
        picker.setValue(Math.max(0, names.indexOf(preset)));
    }

    private static String selected(NumberPicker picker) {
        // The wheel's value is an index into its displayed names, so this returns the name shown.
        return picker.getDisplayedValues()[picker.getValue()];
    }
}
