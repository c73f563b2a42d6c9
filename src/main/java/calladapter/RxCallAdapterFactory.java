package calladapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call adapter slot of the services ApiManager builds. Their methods are all suspend functions,
 * which Retrofit runs itself, so no return type is adapted here.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {
    public final Scheduler scheduler;
    public final boolean isAsync;

    public RxCallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        this.scheduler = scheduler;
        this.isAsync = isAsync;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
