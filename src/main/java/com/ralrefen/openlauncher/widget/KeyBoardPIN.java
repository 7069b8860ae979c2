/*
 * On-screen PIN pad with ten digit keys and four or six progress dots. Each key click maps its
 * view id to a digit, appends it to input and lets updateDots fill one dot per entered character;
 * on reaching the last dot it posts a 240 ms delayed submit that passes the first four or six
 * characters to the OnLabelChangedListener. clearInput empties input at once and resets the dots
 * either immediately or when an animation on the dot row ends. set4Digit switches the mode and
 * shows or hides the two extra dots.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.core.BaseApplication;

import app.resources.StyleableIds;

import app.ui.overlay.OnLabelChangedListener;

import common.DateFormatter;

public class KeyBoardPIN extends RelativeLayout implements View.OnClickListener {

    /**
     * Defaults to white; setAttributes replaces it only when the styled attribute at index 0 is
     * present.
     */
    private int accentColor = Color.WHITE;
    private Animation dotsAnimation;
    private ImageView dot0, dot1, dot2, dot3, dot4, dot5;
    private LinearLayout dotsContainer;
    private TextViewExt msgView;

    private OnLabelChangedListener listener = null;
    /**
     * Selects between four- and six-character entry; changed only through set4Digit.
     */
    private boolean fourDigit = true;
    /**
     * Entered digits in order, one character per key press; reset to empty by clearInput.
     */
    private String input = "";

    public KeyBoardPIN (Context context, AttributeSet attrs) {
        super (context, attrs);
        setAttributes (attrs);
        initView ();
    }

    /**
     * Returns an empty string for an id that is none of the ten keys, so onClick then appends
     * nothing.
     */
    private String digitOf (View view) {
        int id = view.getId ();
        if (id == R.id.ll0) {
            return "0";
        } else if (id == R.id.ll1) {
            return "1";
        } else if (id == R.id.ll2) {
            return "2";
        } else if (id == R.id.ll3) {
            return "3";
        } else if (id == R.id.ll4) {
            return "4";
        } else if (id == R.id.ll5) {
            return "5";
        } else if (id == R.id.ll6) {
            return "6";
        } else if (id == R.id.ll7) {
            return "7";
        } else if (id == R.id.ll8) {
            return "8";
        } else if (id == R.id.ll9) {
            return "9";
        }
        return "";
    }

    private void updateDots () {
        // Each nested level fills one more dot; for example input "12345" in six-digit mode fills
        // dot0 to dot4 and submits nothing yet.
        if (input.length () > 0) {
            dot0.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small_fill);
            if (input.length () > 1) {
                dot1.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small_fill);
                if (input.length () > 2) {
                    dot2.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small_fill);
                    if (input.length () > 3) {
                        dot3.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small_fill);
                        // In four-digit mode dot4 and dot5 are never filled, and every call with
                        // four or more characters posts another submit.
                        if (fourDigit) {
                            // The 240 ms delay lets the fourth filled dot show before the listener
                            // reacts.
                            postDelayed (KeyBoardPIN.this::submit4Digit, 240);
                        } else if (input.length () > 4) {
                            dot4.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small_fill);
                            if (input.length () > 5) {
                                dot5.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small_fill);
                                if (!fourDigit)
                                    postDelayed (KeyBoardPIN.this::submit6Digit, 240);
                            }
                        }
                    }
                }
            }
        }
    }

    private void setExtraDotsVisible () {
        if (fourDigit) {
            dot4.setVisibility (GONE);
            dot5.setVisibility (GONE);
        } else {
            dot4.setVisibility (VISIBLE);
            dot5.setVisibility (VISIBLE);
        }
    }

    private void initView () {
        // Inflated with no parent and then added with explicit params: centered, full width and
        // wrapping its height.
        View view = inflate (getContext (), R.layout.view_keyboard_pin, null);
        LayoutParams layoutParams = new LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule (CENTER_IN_PARENT);
        addView (view, layoutParams);
        msgView = view.findViewById (R.id.view_keyboard_pin_tvMsg);
        View ll0 = view.findViewById (R.id.ll0);
        ll0.setOnClickListener (this);
        View ll1 = view.findViewById (R.id.ll1);
        ll1.setOnClickListener (this);
        View ll2 = view.findViewById (R.id.ll2);
        ll2.setOnClickListener (this);
        View ll3 = view.findViewById (R.id.ll3);
        ll3.setOnClickListener (this);
        View ll4 = view.findViewById (R.id.ll4);
        ll4.setOnClickListener (this);
        View ll5 = view.findViewById (R.id.ll5);
        ll5.setOnClickListener (this);
        View ll6 = view.findViewById (R.id.ll6);
        ll6.setOnClickListener (this);
        View ll7 = view.findViewById (R.id.ll7);
        ll7.setOnClickListener (this);
        View ll8 = view.findViewById (R.id.ll8);
        ll8.setOnClickListener (this);
        View ll9 = view.findViewById (R.id.ll9);
        ll9.setOnClickListener (this);
        dot0 = view.findViewById (R.id.ivDot0);
        dot1 = view.findViewById (R.id.ivDot1);
        dot2 = view.findViewById (R.id.ivDot2);
        dot3 = view.findViewById (R.id.ivDot3);
        dot4 = view.findViewById (R.id.ivDot4);
        dot5 = view.findViewById (R.id.ivDot5);
        dotsContainer = view.findViewById (R.id.view_keyboard_pin_llDot);

        dotsAnimation = AnimationUtils.loadAnimation (getContext (), R.anim.keyboard_pin_item);
        dotsAnimation.setAnimationListener (new Animation.AnimationListener () {
            @Override
            public void onAnimationStart (Animation animation) {

            }

            @Override
            public void onAnimationEnd (Animation animation) {
                // Only the dot images matter here; input was already emptied when clearInput
                // started the animation and is emptied again now.
                clearInput (false);
            }

            @Override
            public void onAnimationRepeat (Animation animation) {

            }
        });
        // Posted so the margin change runs after this view has been attached.
        post (this::adjustTopMargin);
    }

    private void submit4Digit () {
        // The length check skips submission if input was cleared during the 240 ms wait; only the
        // first four characters are sent even when more were typed.
        if (listener != null && input.length () >= 4) {
            listener.onLabelChanged (input.substring (0, 4));
        }
    }

    private void submit6Digit () {
        if (listener != null && input.length () >= 6) {
            listener.onLabelChanged (input.substring (0, 6));
        }
    }

    private void adjustTopMargin () {
        try {
            // Ratio of long to short screen side: 1920/1080 ≈ 1.78 is below 2, so the first key
            // row gets the top margin DateFormatter.dpToPx gives for 16; 2340/1080 ≈ 2.17 keeps
            // the layout's margin.
            float scale = (float) BaseApplication.getInstance ().getRealLongSide () / (float) BaseApplication.getInstance ().getRealShortSide ();
            if (scale < 2f) {
                LinearLayout ll123 = findViewById (R.id.ll123);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll123.getLayoutParams ();
                layoutParams.topMargin = DateFormatter.dpToPx (getContext (), 16);
                ll123.setLayoutParams (layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the attributes
     *
     * @param attrs the attribute set
     */
    private void setAttributes (AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 refers to the first entry of StyleableIds.keyBoardPin; without that
            // attribute accentColor keeps its default.
            TypedArray a = getContext ().obtainStyledAttributes (attrs, StyleableIds.keyBoardPin);
            if (a.hasValue (0)) {
                accentColor = a.getColor (0, ContextCompat.getColor (getContext (), R.color.app_lock_blue));
            }
            // recycle returns the TypedArray for reuse, so it has to come after every read.
            a.recycle ();
        }
    }

    public boolean isFourDigit () {
        return fourDigit;
    }

    public void clearInput (boolean isAnimation) {
        // Input is emptied at once below, and emptied again through clearInput(false) when the
        // animation ends.
        if (isAnimation) {
            dotsContainer.startAnimation (dotsAnimation);
        } else {
            dot0.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small);
            dot1.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small);
            dot2.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small);
            dot3.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small);
            dot4.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small);
            dot5.setImageResource (R.drawable.keyboard_passcode_bg_iv_dot_small);
        }
        input = "";
    }

    @Override
    public void onClick (View view) {
        String digit = digitOf (view);
        input += digit;
        updateDots ();
    }

    public void set4Digit (boolean is4Digit) {
        // Typed input is kept, so switching modes mid-entry leaves earlier digits in place.
        this.fourDigit = is4Digit;
        setExtraDotsVisible ();
    }

    public void setKeyBoardPINListener (OnLabelChangedListener listener) {
        this.listener = listener;
    }

    public void setMsg (String msg) {
        if (msgView != null) {
            msgView.setText (msg);
        }
    }
}
