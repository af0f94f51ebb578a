/*
 * Passes Callables for RxJava's new-thread, computation, single and trampoline schedulers to
 * SchedulerHelper.callScheduler during this class's static initialization. Each scheduler lives in
 * its own holder class, so it is constructed when that holder is first used, such as by a
 * Callable's call, not when the Callable is created. The static block runs in a fixed order: three
 * callables, then a read of InitMarker.value, then the trampoline callable.
 */
package app.scheduler;

import app.scheduling.SchedulerHelper;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.InitMarker;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

public final class SchedulerInit {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
        SchedulerHelper.callScheduler(new NewThreadCallable());
        SchedulerHelper.callScheduler(new ComputationCallable());
        SchedulerHelper.callScheduler(new SingleCallable());
        // reading the field initializes its class at this point
        int flag = InitMarker.value;
        SchedulerHelper.callScheduler(new TrampolineCallable());
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, thread-safely, on the first
     * access to this class.
     */
    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class NewThreadCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static final class TrampolineHolder {
        public static final Scheduler INSTANCE = TrampolineScheduler.instance();
    }

    public static final class ComputationCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class SingleCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class TrampolineCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }
    }
}
