/*
 * Binds the view_status_bar layout: seven status icons, a StatusBarRecorder view, a mobile data
 * label and a time label under a RelativeLayout root. inflate builds the tree, with or without a
 * parent, and then calls bind. bind resolves each child in turn, throws a NullPointerException
 * that names the first id it cannot find, and casts the root partway through the lookups. The root
 * is stored twice, once as root and once as container, so both refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.widget.StatusBarRecorder;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for view_status_bar.xml.
 */
public final class StatusBarBinding {

    /**
     * container holds the same object as root, which getRoot returns, so changes made through
     * either one affect the same view.
     */
    public final RelativeLayout container;
    
    private final RelativeLayout root;

    public final ImageView airPlaneIcon;
    public final ImageView batteryIcon;
    public final ImageView bluetoothIcon;
    public final ImageView headphoneIcon;
    public final ImageView locationIcon;
    public final ImageView signalIcon;
    public final ImageView wifiIcon;
    public final StatusBarRecorder recorder;
    public final TextViewExt mobileDataText;
    public final TextViewExt timeText;

    /**
     * container comes after recorder in the parameter list, not next to root. A call site that
     * passes arguments by position has to keep to this order, and the compiler cannot catch a swap
     * among the seven ImageView parameters.
     */
    private StatusBarBinding(
            RelativeLayout root,
            ImageView airPlaneIcon,
            ImageView batteryIcon,
            ImageView bluetoothIcon,
            ImageView headphoneIcon,
            ImageView locationIcon,
            ImageView signalIcon,
            ImageView wifiIcon,
            StatusBarRecorder recorder,
            RelativeLayout container,
            TextViewExt mobileDataText,
            TextViewExt timeText) {
        this.root = root;
        this.airPlaneIcon = airPlaneIcon;
        this.batteryIcon = batteryIcon;
        this.bluetoothIcon = bluetoothIcon;
        this.headphoneIcon = headphoneIcon;
        this.locationIcon = locationIcon;
        this.signalIcon = signalIcon;
        this.wifiIcon = wifiIcon;
        this.recorder = recorder;
        this.container = container;
        this.mobileDataText = mobileDataText;
        this.timeText = timeText;
    }

    /**
     * The icons are looked up in the order ivAirPlane, ivBattery, ivBluetooth, ivHeadphone,
     * ivLocation, ivSignal, ivWifi, then recorder, tvMobileData and tvTime. The id variable is
     * reused so that each message names the id that failed.
     */
    public static StatusBarBinding bind(View view) {
        int id;
        
        id = R.id.ivAirPlane;
        ImageView airPlaneIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (airPlaneIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivBattery;
        ImageView batteryIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (batteryIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivBluetooth;
        ImageView bluetoothIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bluetoothIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivHeadphone;
        ImageView headphoneIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (headphoneIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivLocation;
        ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (locationIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivSignal;
        ImageView signalIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (signalIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivWifi;
        ImageView wifiIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (wifiIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.recorder;
        StatusBarRecorder recorder = (StatusBarRecorder) ViewBindings.findChildViewById(view, id);
        if (recorder == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast before the two text lookups. A view that is not a RelativeLayout
        // therefore fails here with a ClassCastException, and the text ids are never checked.
        RelativeLayout root = (RelativeLayout) view;

        id = R.id.tvMobileData;
        TextViewExt mobileDataText = (TextViewExt) ViewBindings.findChildViewById(view, id);
        if (mobileDataText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvTime;
        TextViewExt timeText = (TextViewExt) ViewBindings.findChildViewById(view, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // root is passed twice on purpose, first as the root and then as container, which makes
        // the two fields the same object.
        return new StatusBarBinding(root, airPlaneIcon, batteryIcon, bluetoothIcon, 
                headphoneIcon, locationIcon, signalIcon, wifiIcon, recorder, root, mobileDataText, timeText);
    }

    /**
     * A null parent with no attach leaves the root without layout params from any parent.
     */
    public static StatusBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches by itself; addView runs only when attachToParent is true and
     * needs a parent that is not null.
     */
    public static StatusBarBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.view_status_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
