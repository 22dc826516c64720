package com.zenveria.app.js;

/**
 * The user-script runtime binding that ScriptHost is built on (ServiceProvider case 13). Only cast
 * to in the build.
 */
public final class UserScripts {
}
