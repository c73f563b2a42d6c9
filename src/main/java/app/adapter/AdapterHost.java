/*
 * Builds an AppAdapter for the host, runs the caller's decoration function on it to configure it,
 * and returns the configured adapter.
 */
package app.adapter;

import com.ixnovik.adapter.AppAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface AdapterHost {

    default AppAdapter appAdapter(Function1<? super AppAdapter, Unit> decoration) {
        return AdapterBuilderKt.build(this, decoration);
    }

    final class AdapterBuilderKt {
        public static AppAdapter build(AdapterHost adapterHost, Function1<? super AppAdapter, Unit> decoration) {
            // A null decoration throws here, before any adapter is created.
            Intrinsics.checkNotNullParameter(decoration, "decoration");
            AppAdapter adapter = new AppAdapter(adapterHost);
            decoration.invoke(adapter);
            return adapter;
        }
    }
}
