// Stand-in for Google Mobile Ads' banner AdView: an empty view that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d.d.b.b.a.e_2;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load an ad: no ad is ever served here. */
    public void a(e_2 request) {
    }
}
