/*
 * Names three list display modes, each with an int code and a label, and maps codes back to
 * constants.
 */
package com.weltetra.pandafeed.model;

import java.util.HashMap;
import java.util.Map;

public enum ListViewMode {

  TEXT_IMAGE(0, "TextImage"),

  IMAGE(1, "Image"),

  TEXT(2, "Text");

  /**
   * Declared before the static block so it is initialized before the loop fills it.
   */
  private static Map<Integer, ListViewMode> maps = new HashMap<>();

  static {
    for (ListViewMode mode : ListViewMode.values()) {
      maps.put(mode.getMode(), mode);
    }
  }

  private int mode;
  private String text;

  ListViewMode(int mode, String text) {
    this.mode = mode;
    this.text = text;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override public String toString() {
    return "ListViewModeEnum{" +
        "mode=" + mode +
        ", text='" + text + '\'' +
        '}';
  }

  /**
   * Looks up the map built once at class load; an unknown code such as 3 returns null, and a code
   * changed later by setMode is not remapped.
   */
  public static ListViewMode valueOf(int mode) {
    return maps.get(mode);
  }
}
