/*
 * Exposes one custom permission name as a string constant under Manifest.permission.
 */
package com.daimajia.androidviewhover.hservices;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.daimajia.androidviewhover.demo.permission.C2D_MESSAGE";
    }
}
