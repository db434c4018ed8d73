/*
 * Turns parsed RSS channel items into Article objects and categories into Tabs rows. For each item
 * it parses the encoded HTML with Jsoup, strips source paragraphs and every link element, stores
 * the remaining HTML as the article's content, and builds image and category lists from what is
 * left. The list method calls the single-item method once per item and keeps only non-null
 * results.
 */
package com.weltetra.pandafeed.model;

import android.text.TextUtils;

import com.weltetra.pandafeed.model.rss.Channel;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class ArticleConverter {

  public static final String P_POST_CONTENT = "p.post-content-source";
  public static final String _A = "a";
  public static final String IMG = "img";

  /**
   * lastUpdated is the current time in milliseconds plus offset; at 1000 ms with offset 3 it is
   * 1003, so a different offset per category gives each tab a distinct value.
   */
  public static Tabs convertCategoryToTabs(Category category, int offset) {
    return new Tabs(category.getName(), category.getUrl(), new Date().getTime() + offset);
  }

  public static Article convertChannelItemToArticle(Channel.Item item) {
    String itemEncoded = item.getEncoded();
    // TextUtils.isEmpty is true for null or length zero, so items without encoded content yield
    // null and the list method skips them.
    if (TextUtils.isEmpty(itemEncoded)) {
      return null;
    }

    Element document = Jsoup.parse(itemEncoded);
    // Drop source paragraphs and links from the content before storing it.
    ArrayList<Element> postContentSources = document.select(P_POST_CONTENT);
    if (postContentSources != null && postContentSources.size() > 0) {
      for (Element element : postContentSources) {
        element.remove();
      }
    }

    // Removing anchor elements drops their children too, so an img nested in a link is gone before
    // images are collected below and appears neither in the stored HTML nor in the image list.
    ArrayList<Element> links = document.select(_A);
    if (links != null && links.size() > 0) {
      for (Element element : links) {
        element.remove();
      }
    }

    Article article =
        new Article(item.getTitle(), item.getCreator(), item.getLink(), item.getDescription(),
            document.html(), item.getCommentRss(), item.getGuid(), item.getPubDate());

    // One Image per remaining img element, in document order; an img without src gives an Image
    // holding an empty string, since Jsoup's attr returns empty for a missing attribute.
    RealmList<Image> imageRealmList = new RealmList<>();
    if (document.select(IMG) != null && document.select(IMG).size() > 0) {
      for (Element element : document.select(IMG)) {
        Image image = new Image(element.attr("src"));
        imageRealmList.add(image);
      }
    }
    article.setImages(imageRealmList);

    // One ArticleCategory per category string, duplicates included; a null or empty list yields an
    // empty RealmList, not null.
    RealmList<ArticleCategory> categoryRealmList = new RealmList<>();
    if (item.getCategories() != null && item.getCategories().size() > 0) {
      for (String category : item.getCategories()) {
        ArticleCategory articleCategory = new ArticleCategory(category);
        categoryRealmList.add(articleCategory);
      }
    }
    article.setCategories(categoryRealmList);

    return article;
  }

  /**
   * Returns an empty list for null or empty input; output keeps input order, minus items without
   * content.
   */
  public static List<Article> convertChannelItemsToArticles(List<Channel.Item> items) {
    List<Article> articles = new ArrayList<>();
    if (items != null && items.size() > 0) {
      for (Channel.Item item : items) {
        Article article = convertChannelItemToArticle(item);
        if (article != null) {
          articles.add(article);
        }
      }
    }
    return articles;
  }

}
