/*
 * Holds the camera and microphone permissions that are requested together before a call.
 */
package com.bravirio.simpatiapp.data;

import android.Manifest;

/**
 * Permissions asked for video and voice calls.
 */
public class PermissionConstants {

    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

}
