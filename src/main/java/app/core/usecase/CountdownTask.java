/*
 * Steps a value from start toward end by a fixed interval, sleeping that many milliseconds between
 * steps, and reports a whole-number percentage through the callback. executeUseCase runs the whole
 * loop on the calling thread, optionally reporting before each step. Unless start equals end, it
 * then sends one final ResponseValues at MAX_PERCENTAGE.
 */
package app.core.usecase;

import android.os.SystemClock;

import app.core.UseCase;

/**
 * 倒计时计算
 */
public class CountdownTask extends UseCase<CountdownTask.RequestValues, CountdownTask.ResponseValues> {

    public static final int MAX_PERCENTAGE = 100;

    @Override
    public void executeUseCase(RequestValues requestValues) {
        long start = requestValues.getStart();
        long end = requestValues.getEnd();
        // The sign of interval is ignored; direction alone decides which way now moves.
        long interval = Math.abs(requestValues.getInterval());
        long diffValue = end - start;
        long span = Math.abs(diffValue);
        int direction;

        // Equal start and end would make span a zero divisor, so the task reports code -1 and
        // returns with no responses.
        if (span == 0) {
            getCallback().onError(-1, "计时任务参数错误");
            return;
        }

        // With start 1000 and end 0, now falls toward end while the percentage, taken from
        // absolute distance, still climbs.
        if (diffValue < 0) {
            direction = -1;
        } else {
            direction = 1;
        }

        long now = start;
        int percentage = 0;

        while (percentage < MAX_PERCENTAGE) {
            if (requestValues.isUpdateProgress()) {
                // With start 0, end 1000 and interval 250, these reports carry 0, 25, 50 and 75.
                getCallback().onSuccess(new ResponseValues(start, end, now, percentage));
            }
            now += (direction * interval);
            // The cast truncates, so 333 of span 1000 gives 33. If span is not a multiple of
            // interval, now overshoots end: interval 300 reaches 1200, giving 120 before the
            // clamp.
            percentage = (int) ((double) Math.abs(now - start) / span * 100.0);
            if (percentage > MAX_PERCENTAGE) {
                percentage = MAX_PERCENTAGE;
            }
            // The sleep also follows the step that reaches 100, which delays the final report by
            // one interval.
            SystemClock.sleep(interval);
        }

        getCallback().onSuccess(new ResponseValues(start, end, now, percentage));
    }

    public static class RequestValues implements UseCase.RequestValues {

        public long start;
        public long end;
        public long interval;
        public boolean updateProgress;

        public RequestValues(long start, long end, long interval, boolean isUpdateProgress) {
            this.start = start;
            this.end = end;
            this.interval = interval;
            this.updateProgress = isUpdateProgress;
        }

        public long getEnd() {
            return end;
        }

        public long getInterval() {
            return interval;
        }

        public long getStart() {
            return start;
        }

        public boolean isUpdateProgress() {
            return updateProgress;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setUpdateProgress(boolean updateProgress) {
            this.updateProgress = updateProgress;
        }

        @Override
        public String toString() {
            return "{" +
                    "start=" + start +
                    ", end=" + end +
                    ", interval=" + interval +
                    ", isUpdateProgress=" + updateProgress +
                    '}';
        }
    }

    public static class ResponseValues implements UseCase.ResponseValues {

        public long start;
        public long end;
        public long now;
        public int percentage;

        public ResponseValues(long start, long end, long now, int percentage) {
            this.start = start;
            this.end = end;
            this.now = now;
            this.percentage = percentage;
        }

        public long getEnd() {
            return end;
        }

        public long getNow() {
            return now;
        }

        public int getPercentage() {
            return percentage;
        }

        public long getStart() {
            return start;
        }

        /**
         * Only the final report qualifies: the loop sends progress reports only while percentage
         * is below MAX_PERCENTAGE, and it exits with the value clamped to exactly that.
         */
        public boolean isComplete() {
            return percentage == MAX_PERCENTAGE;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public void setStart(long start) {
            this.start = start;
        }

        @Override
        public String toString() {
            return "{" +
                    "start=" + start +
                    ", end=" + end +
                    ", now=" + now +
                    ", percentage=" + percentage +
                    '}';
        }
    }
}
