/*
 * Adds elapsed time into the report's durationMillis over repeated start and stop pairs, and saves
 * the report through the ReportStore on each real stop. Calls must alternate: the atomic flag lets
 * only the first start after a stop, and the first stop after a start, take effect.
 */
package app.bridge;

import androidx.annotation.NonNull;

import com.vungle.warren.model.Report;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps a running total duration in report.durationMillis across start and stop pairs.
 */
public final class DurationTimer {

    // 开始时间, 已扣除此前累计的时长
    public long accumulatedTime;

    // 为 true 时表示计时已停止
    public final AtomicBoolean started = new AtomicBoolean(true);

    public final Report report;
    public final com.vungle.warren.persistence.ReportStore persistor;
    public final com.vungle.warren.persistence.ReportStore.SaveCallback writeCallback;

    public DurationTimer(@NonNull Report report, com.vungle.warren.persistence.ReportStore persistor,
            com.vungle.warren.persistence.ReportStore.SaveCallback writeCallback) {
        this.report = report;
        this.persistor = persistor;
        this.writeCallback = writeCallback;
    }

    public final void start() {
        // 仅在已停止时开始
        if (started.getAndSet(false)) {
            // 从已累计的时长继续计时
            accumulatedTime = System.currentTimeMillis() - report.durationMillis;
        }
    }

    public final void stop() {
        // 非重复停止
        if (!started.getAndSet(true)) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: durationMillis 500, start at 10,000 gives 9,500; stop at 10,300 stores 800.
            long diff = currentTimeMillis - accumulatedTime;
            report.durationMillis = diff;
            persistor.save(report, writeCallback, true);
        }
    }

}
