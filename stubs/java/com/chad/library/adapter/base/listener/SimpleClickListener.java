// Stand-in for BRVAH 2.x SimpleClickListener (the library is not served): only its log tag is used.
package com.chad.library.adapter.base.listener;

public abstract class SimpleClickListener {

    public static String TAG = "SimpleClickListener";
}
