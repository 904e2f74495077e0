// Stand-in for Firebase Storage's component registrar.
package com.google.firebase.storage;

import com.google.firebase.components.ComponentContainer;

public class StorageRegistrar {
    public ComponentContainer container;

    public static Object a(StorageRegistrar registrar, ComponentContainer container) {
        registrar.container = container;
        return container;
    }
}
