/*
 * Inflates its layout into itself and gives the button a TripEndClickListener that holds this
 * panel. The owner's callback is stored here and is readable by classes of this package through
 * getCancelCallback.
 */
package com.peltelin.driver.gsui.orderflow.tripend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.peltelin.driver.R;

/**
 * The trip-end panel's cancel button; its owner hears the click through its callback.
 */
public class TripEndCancelView extends FrameLayout {

    public interface CancelCallback {
        void onClicked();
    }

    private CancelCallback cancelCallback;

    public TripEndCancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_trip_end_cancel, this);
        findViewById(R.id.trip_end_cancel_button).setOnClickListener(new TripEndClickListener(this));
    }

    public void setCancelCallback(CancelCallback callback) {
        cancelCallback = callback;
    }

    /**
     * Static and package-private, so the callback is readable only inside this package; it is null
     * until setCancelCallback runs.
     */
    static CancelCallback getCancelCallback(TripEndCancelView panel) {
        return panel.cancelCallback;
    }
}
