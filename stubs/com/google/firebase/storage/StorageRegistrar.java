// Stand-in for Firebase Storage's component registrar.
package com.google.firebase.storage;

public class StorageRegistrar {
    public u4.p_2 container;

    public static Object a(StorageRegistrar registrar, u4.p_2 container) {
        registrar.container = container;
        return container;
    }
}
