package unnamed

import androidx.work.ListenableWorker
import androidx.work.OverwritingInputMerger

/**
 * A work request whose [Builder] merges inputs with [OverwritingInputMerger].
 */
public class OneTimeWorkRequest internal constructor(
    builder: Builder
) : WorkRequestBase(builder.mId, builder.mWorkSpec, builder.mTags) {

    public class Builder(workerClass: Class<out ListenableWorker>) : BaseBuilder<Builder,
        OneTimeWorkRequest>(workerClass) {
        override fun buildInternal(): OneTimeWorkRequest {
            if (mBackoffCriteriaSet && mWorkSpec.constraints.requiresDeviceIdle()) {
                throw IllegalArgumentException(
                    "Cannot set backoff criteria on an idle mode job")
            }
            return OneTimeWorkRequest(this)
        }

        override fun self(): Builder {
            return this
        }

        init {
            mWorkSpec.inputMergerClassName = OverwritingInputMerger::class.java.name
        }
    }

    public companion object {
        /**
         * Static factory method for creating a [OneTimeWorkRequest] for a specified
         * worker class.
         *
         * @param workerClass The [ListenableWorker] to use to create a
         * [OneTimeWorkRequest]
         * @return The new instance of [OneTimeWorkRequest]
         */
        @JvmStatic
        public fun from(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest {
            return Builder(workerClass).build()
        }
    }
}
