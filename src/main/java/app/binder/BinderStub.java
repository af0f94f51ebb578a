package app.binder;

import android.os.Binder;
import android.os.IInterface;

// Base for binder implementations
public class BinderStub extends Binder implements IInterface {

}
