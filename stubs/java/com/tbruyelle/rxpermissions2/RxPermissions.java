/* Small working version of RxPermissions 2 for this build: request(...) emits once, on
 * subscription, whether every permission is granted (ContextCompat.checkSelfPermission). When some
 * are not, it asks for them (ActivityCompat.requestPermissions / Fragment.requestPermissions) and
 * emits false for this attempt; the user's answer counts from the next request on. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            Activity host = activity != null ? activity : fragment.getActivity();
            if (host == null) return false;
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) return true;
            String[] ask = missing.toArray(new String[0]);
            if (fragment != null && fragment.isAdded()) fragment.requestPermissions(ask, REQUEST_CODE);
            else ActivityCompat.requestPermissions(host, ask, REQUEST_CODE);
            // Unlike RxPermissions, which waits for the user's answer before it emits, this stub
            // emits false right after asking.
            return false;
        });
    }
}
