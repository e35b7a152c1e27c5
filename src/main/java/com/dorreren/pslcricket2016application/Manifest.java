/*
 * Exposes the app-specific C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.dorreren.pslcricket2016application;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.dorreren.pslcricket2016application.permission.C2D_MESSAGE";
    }
}
