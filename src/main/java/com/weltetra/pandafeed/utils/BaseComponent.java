/*
 * A Timber debug tree with no overrides, so it behaves exactly like DebugTree.
 */
package com.weltetra.pandafeed.utils;

import timber.log.Timber;

public class BaseComponent extends Timber.DebugTree {
}
