/*
 * Lists the feed sections as constants, each pairing a display name with the url slug for that
 * section. The first two constants are treated apart by getOnlyCategories, which returns the rest.
 */
package com.weltetra.pandafeed.model;

import java.util.Arrays;
import java.util.List;

public enum Category {

  BOOKMARKS("Bookmarks", "bookmarks"),

  POPULAR("Popular", "popular"),

  ADVERTISING("Advertising", "advertising"),

  ANIMALS("Animals", "animals"),

  ART("Art", "art"),

  ASK_PANDAS("Ask Pandas", "ask-pandas"),

  AUTOMOTIVE("Automotive", "automotive"),

  BEAUTY("Beauty", "beauty"),

  BODY_ART("Body Art", "body-art-art"),

  CELEBRITIES("Celebrities", "celebrities"),

  CHALLENGE("Challenge", "challenge"),

  CLIMATE("Climate", "climate"),

  COMICS("Comics", "comics"),

  CREEPY("Creepy", "creepy"),

  DESIGN("Design", "design"),

  DIY("DIY", "diy"),

  ENTERTAINMENT("Entertainment", "entertainment"),

  FASHION("Fashion", "fashion"),

  FOOD("Food", "food"),

  FUNNY("Funny", "funny"),

  HISTORY("History", "history"),

  ILLUSTRATION("Illustration", "illustration"),

  INSTALLATION_ART("Installation Art", "installation-art"),

  MOVIES("Movies & TV", "movies-tv"),

  NATURE("Nature", "nature"),

  OCCASIONS("Occasions", "occasions"),

  OTHER("Other", "other"),

  PEOPLE("People", "people"),

  PAINTING("Painting", "painting"),

  PARENTING("Parenting", "parenting"),

  PHOTOGRAPHY("Photography", "photography"),

  QUOTES("Quotes", "quotes"),

  RECYCLING("Recycling", "recycling"),

  RELATIONSHIPS("Relationships", "relationships"),

  SCIENCE("Science", "science"),

  SOCIAL_ISSUES("Social Issues", "social-issues"),

  TECHNOLOGY("Technology", "technology"),

  TRAVEL("Travel", "travel"),

  TYPOGRAPHY("Typography", "typography"),

  VIDEO("Video", "video"),

  VINTAGE("Vintage", "vintage"),

  WEIRD("Weird", "weird");

  /**
   * Enum constants exist once per app, so setName or setUrl changes the value every caller sees
   * for that constant.
   */
  private String name;
  private String url;

  Category(String name, String url) {
    this.name = name;
    this.url = url;
  }

  // Skips BOOKMARKS and POPULAR.
  public static List<Category> getOnlyCategories() {
    // Index 2 relies on BOOKMARKS and POPULAR being declared first; inserting a constant before
    // them shifts the cut. The result is a fixed-size view over a fresh values() array, so add and
    // remove throw UnsupportedOperationException while set leaves the enum itself unchanged.
    return Arrays.asList(Category.values()).subList(2, Category.values().length);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * For ART this yields CategoryEnum{name='Art', url='art'}.
   */
  @Override public String toString() {
    return "CategoryEnum{" +
        "name='" + name + '\'' +
        ", url='" + url + '\'' +
        '}';
  }
}
