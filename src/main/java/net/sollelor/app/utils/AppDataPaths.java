/*
 * Holds one constant path: the app's external data directory from PathUtils, followed by a suffix
 * produced by MiscUtils.xorToString.
 */
package net.sollelor.app.utils;

import app.helper.MiscUtils;

import com.blankj.utilcode.util.PathUtils;

public final class AppDataPaths {
    public static final String appDataPath = PathUtils.getExternalAppDataPath() + MiscUtils.xorToString(new byte[]{}, new byte[]{});
}
