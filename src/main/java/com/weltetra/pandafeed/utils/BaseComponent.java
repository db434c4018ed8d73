package com.weltetra.pandafeed.utils;

public class BaseComponent extends h.a.a.b {
}
