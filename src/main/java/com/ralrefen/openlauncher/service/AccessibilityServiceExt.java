/*
 * Accessibility service that draws a full-width strip across the top of the screen as an overlay
 * window, plus a help strip in the same place. On connection it publishes itself through the
 * static instance field and draws the main strip, a ColorListListener kept in the static
 * centerExtAcc field; on unbind it removes both views. Each draw method removes its previous view
 * before adding a new one, so a repeated call replaces the earlier view. Accessibility events and
 * interrupts are ignored; all work happens in these draw and remove calls.
 */
package com.ralrefen.openlauncher.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.ralrefen.openlauncher.Application;

import app.launcher.util.AppSettings;

import app.controlcenter.ColorListListener;

import app.ui.overlay.GuideView;

import common.DeviceInfo;

import common.Logger;

public class AccessibilityServiceExt extends AccessibilityService {
    /**
     * Help overlay view; null until drawHelpCenterExtAcc runs and again after removeHelp succeeds.
     */
    private GuideView floatingViewHelpCenterExtAcc;
    /**
     * Static, so the current strip is shared across the process between draw calls; null when none
     * is drawn or after removal.
     */
    public static ColorListListener centerExtAcc;
    /**
     * Set when the system connects the service; nothing in this class resets it.
     */
    public static AccessibilityServiceExt instance;
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
         instance = this;
        drawCenterExtAcc();
    }
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the service is started with startService, this return value stops that start path
        // from recreating it after its process is killed.
        return START_NOT_STICKY;
    }
    /**
     * removeView throws when the view is null or not attached; that is swallowed, and the field is
     * cleared only when removal succeeds.
     */
    private void removecenterExtAcc() {
        try {
            ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(centerExtAcc);
            centerExtAcc = null;
        } catch (Exception e) {}
    }
    public void drawCenterExtAcc() {
        try {
            // Removing first means that switching the setting off and calling this again takes
            // down a strip already on screen.
            removecenterExtAcc();
            if (!AppSettings.getInstance().isEnableCenterExtAcc()) {
                Logger.debug("disable center ext acc");
                return;
            }
            centerExtAcc = new ColorListListener(this);
            android.view.WindowManager.LayoutParams params;
            // The API 26 and API 22+ branches build identical parameters;
            // TYPE_ACCESSIBILITY_OVERLAY exists from API 22, and older versions fall back to
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= 26) {
                // The window is as tall as DeviceInfo's top bar height and, with TOP gravity
                // below, sits at the top edge; FLAG_NOT_FOCUSABLE leaves key input to the window
                // underneath.
                params = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT,  DeviceInfo.getInstance().getTopBarHeight(), android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else if (Build.VERSION.SDK_INT >= 22) {
                params = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT,  DeviceInfo.getInstance().getTopBarHeight(), android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                params = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT,  DeviceInfo.getInstance().getTopBarHeight(), android.view.WindowManager.LayoutParams.TYPE_PHONE, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            params.gravity = Gravity.TOP;
            centerExtAcc.setLayoutParams(params);
            ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(centerExtAcc, centerExtAcc.getLayoutParams());
            // hidden in landscape, and in portrait while the overlay is full screen
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // OverlayService's full-screen flag is read once at draw time; this method does
                // not change the visibility later.
                if ( OverlayService.overlayService != null && OverlayService.overlayService.isFullScreen)
                    centerExtAcc.setVisibility(View.GONE);
            } else centerExtAcc.setVisibility(View.GONE);
        } catch (Exception e) {
            // Failures, such as the window manager refusing addView, are logged and the method
            // returns.
            Logger.error("drawCenterExtAcc " + e.getMessage());
        }
    }
    /**
     * Same window setup as the main strip but with a GuideView, its height taken from
     * Application.getInstance2().getTopBarHeight(), no settings check and no orientation handling;
     * failures are ignored silently.
     */
    public void drawHelpCenterExtAcc() {
        try {
            removeHelp();
            floatingViewHelpCenterExtAcc = new GuideView(this);
            android.view.WindowManager.LayoutParams params;
            if (Build.VERSION.SDK_INT >= 26) {
                params = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT, Application.getInstance2().getTopBarHeight(), android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else if (Build.VERSION.SDK_INT >= 22) {
                params = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT, Application.getInstance2().getTopBarHeight(), android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                params = new android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT, Application.getInstance2().getTopBarHeight(), android.view.WindowManager.LayoutParams.TYPE_PHONE, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            params.gravity = Gravity.TOP;
            floatingViewHelpCenterExtAcc.setLayoutParams(params);
            ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(floatingViewHelpCenterExtAcc, floatingViewHelpCenterExtAcc.getLayoutParams());
        } catch (Exception e) {}
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("AccessibilityServiceExt onUnbind ------- ");
        removecenterExtAcc();
        removeHelp();
        return super.onUnbind(intent);
    }
    /**
     * As with the main strip, errors are swallowed, so calling this with no help view shown does
     * nothing and leaves the field as it was.
     */
    public void removeHelp() {
        try {
            ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(floatingViewHelpCenterExtAcc);
            floatingViewHelpCenterExtAcc = null;
        } catch (Exception e) {
        }
    }
}
