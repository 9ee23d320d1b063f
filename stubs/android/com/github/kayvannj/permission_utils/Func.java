// Stands in for PermissionUtils' callback: what runs when the permissions are granted or denied.
package com.github.kayvannj.permission_utils;

public abstract class Func {

    protected abstract void call();
}
