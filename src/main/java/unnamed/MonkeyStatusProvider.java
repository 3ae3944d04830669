/*
 * Reports through a Flow a single ConfigEntry that says whether ActivityManager.isUserAMonkey is
 * true, marked FAILED if it is and PASSED otherwise. observe builds a cold flow whose body is
 * StatusCollector, a hand-written coroutine state machine, and shifts collection onto
 * Dispatchers.getIO(). Each collection gets a fresh StatusCollector through create, logs the
 * provider name, emits the entry once and then completes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.app.ActivityManager;
import android.content.Context;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonkeyStatusProvider implements ConfigProvider {
    public final String name = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    @Override
    public Flow observe(Context context, Map params) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return FlowKt.flowOn(FlowKt.flow(new StatusCollector(params, null)), Dispatchers.getIO());
    }

    /**
     * label records the resume point: 0 runs the check and emits, 1 is resumption after a
     * suspended emit, and any other value throws. collector holds the FlowCollector that create
     * receives.
     */
    private final class StatusCollector extends SuspendLambda implements Function2<FlowCollector, Continuation, Object> {
        public int label;
        public Object collector;
        private Map config;

        StatusCollector(Map map, Continuation continuation) {
            super(2, continuation);
            this.config = map;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            StatusCollector collector = new StatusCollector(this.config, continuation);
            collector.collector = obj;
            return collector;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
            // invoke always goes through create, so each collection runs on its own instance,
            // starting with label 0.
            return ((StatusCollector) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    FlowCollector flowCollector = (FlowCollector) this.collector;
                    Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                            XorCipher.decodeToString(new byte[]{}, new byte[]{}) + MonkeyStatusProvider.this.getName());
                    boolean userAMonkey = ActivityManager.isUserAMonkey();
                    ConfigStatus runMode = userAMonkey ? ConfigStatus.FAILED : ConfigStatus.PASSED;
                    // Besides the status, the entry carries the provider name, the result of
                    // isEnabledFor on the params map, a message chosen by the monkey check, and
                    // 0L.
                    ConfigEntry appStatus = new ConfigEntry(MonkeyStatusProvider.this.getName(), MonkeyStatusProvider.this.isEnabledFor(this.config), runMode, userAMonkey ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0L);
                    // label is set before emit so that, if emit suspends, resumption enters case 1
                    // and finishes instead of emitting a second time.
                    this.label = 1;
                    if (flowCollector.emit(appStatus, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the params map unchanged to isEnabled.
     */
    public boolean isEnabledFor(Map map) {
        return isEnabled(map);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
