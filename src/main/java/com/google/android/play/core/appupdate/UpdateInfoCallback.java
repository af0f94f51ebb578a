package com.google.android.play.core.appupdate;

import app.binder.BinderStub;

/**
 * The app's own binder that the update service calls back on; a request for update info passes it
 * to the service.
 */
public class UpdateInfoCallback extends BinderStub {
}
