package com.zenveria.app.js;

/**
 * The automation script binding that the automation bridge is built on (ServiceProvider case 11).
 * Only cast to in the build.
 */
public final class AutomationJs {
}
