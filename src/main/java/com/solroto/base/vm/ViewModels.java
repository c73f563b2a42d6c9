/*
 * Searches the generic superclasses of the owner's class for a view model class, then gets that
 * view model from the owner's ViewModelProvider.
 */
package com.solroto.base.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModels {
    private ViewModels() {
    }

    /**
     * Builds the owner's view model of the first ViewModel type argument found up its class chain.
     */
    @SuppressWarnings("unchecked")
    static <VM extends ViewModel> VM create(ViewModelStoreOwner owner) {
        Class<?> clazz = owner.getClass();
        // Walks upward from the runtime class. For NewsFragment : LceFragment<NewsVM,
        // NewsBinding>(), the first superclass's arguments already give NewsVM. Type variables,
        // such as those in LoadingFragment<VM, B>, are not classes and are skipped, so the nearest
        // concrete argument wins.
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof ParameterizedType) {
                        // A parameterized argument such as SomeVM<Item> is first reduced to its
                        // raw class.
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return new ViewModelProvider(owner).get((Class<VM>) argument);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // Reached when no class in the chain names a concrete ViewModel type.
        throw new IllegalStateException("no ViewModel type argument on " + owner.getClass().getName());
    }
}
