/*
 * Checks the repositories reached through the single DatabaseManager instance: articles, favorites
 * and tabs are written through repository methods and read back by link, category or url. Two
 * further tests cover persistence. One checks what survives restartProcess. The other writes a
 * version-1 database file by hand and checks how opening the database upgrades it. The two helpers
 * build unsaved Article objects from a link and category names, and reduce article lists to their
 * links so that assertions check order as well as contents. Each test takes its repositories from
 * DatabaseManager.getInstance() rather than holding them across a restart.
 */
package com.weltetra.pandafeed.data;

import com.weltetra.pandafeed.TestSupport;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.ArticleCategory;
import com.weltetra.pandafeed.model.ArticleConverter;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.Favorite;
import com.weltetra.pandafeed.model.Tabs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmSchema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DatabaseManagerTest extends TestSupport {

    /**
     * Builds an unsaved Article whose text fields derive from link: link "a" gives the title
     * "Title of a", puts "a" in two constructor slots and "a/feed" in another. Each category name
     * becomes one ArticleCategory in the given order, so getCategories().get(0) is the first name
     * passed.
     */
    private static Article article(String link, String... categories) {
        Article article = new Article("Title of " + link, "Author", link, "Description", "<p>Body</p>",
                link + "/feed", link, "Mon, 14 Dec 2026 10:00:00 +0000");
        RealmList<ArticleCategory> categoryList = new RealmList<>();
        for (String category : categories) {
            categoryList.add(new ArticleCategory(category));
        }
        article.setCategories(categoryList);
        return article;
    }

    /**
     * Maps articles to their links in list order; the list passed in must not be null, which
     * matters because several lookups return null when nothing matches.
     */
    private static List<String> links(List<Article> articles) {
        List<String> links = new ArrayList<>();
        for (Article article : articles) {
            links.add(article.getLink());
        }
        return links;
    }

    @Test
    public void articlesAreFoundByLinkAndListedByCategory() {
        ArticleRepository articles = DatabaseManager.getInstance().getArticleRepository();
        // Articles are stored both in a batch and one at a time, so both write paths feed the
        // lookups below.
        articles.saveArticles(Arrays.asList(article("a", "Animals"), article("b", "Art", "Funny")));
        articles.saveArticle(article("c", "Animals"));
        // Saving the same link again replaces the article.
        Article replaced = article("c", "Animals");
        replaced.setTitle("New title");
        articles.saveArticle(replaced);

        assertEquals("New title", articles.findArticleByLink("c").getTitle());
        assertEquals("Animals", articles.findArticleByLink("a").getCategories().get(0).getName());
        assertNull(articles.findArticleByLink("missing"));
        // The category list puts a before c, the order they were saved in, and leaves out b, whose
        // categories are Art and Funny.
        assertEquals(Arrays.asList("a", "c"), links(articles.getArticlesByCategory("Animals")));
        assertEquals(Arrays.asList("b"), links(articles.getArticlesByCategory("Funny")));
        // Popular and "bookmarks" are not filtered by category: each returns all three stored
        // articles, while a category that no article has gives null rather than an empty list.
        assertEquals(3, articles.getArticlesByCategory(Category.POPULAR.getName()).size());
        assertEquals(3, articles.getArticlesByCategory("bookmarks").size());
        assertNull(articles.getArticlesByCategory("Travel"));

        // Deleting by link also removes the article from category results: Animals shrinks from a,
        // c to c.
        articles.deleteArticle("a");
        assertNull(articles.findArticleByLink("a"));
        assertEquals(Arrays.asList("c"), links(articles.getArticlesByCategory("Animals")));
    }

    @Test
    public void favoritesMarkAndListTheirArticles() {
        DatabaseManager database = DatabaseManager.getInstance();
        FavoriteRepository favorites = database.getFavoriteRepository();
        // Before any favorite exists the list is null, not empty.
        assertNull(favorites.getAllFavoriteArticles());

        database.getArticleRepository().saveArticles(Arrays.asList(article("a"), article("b"), article("c")));
        // A favorite can come from an Article or be built directly as a Favorite. Both are listed
        // below, in link order a, c.
        favorites.addFavoriteFromArticle(article("a"));
        favorites.saveFavorite(new Favorite("c", 1L));
        assertTrue(favorites.isFavorite("a"));
        assertFalse(favorites.isFavorite("b"));
        // Only stored articles whose link is a favorite are returned; b is stored but not
        // favorited, so it is left out.
        assertEquals(Arrays.asList("a", "c"), links(favorites.getAllFavoriteArticles()));

        // Links are compared ignoring case once the favorites are found.
        List<Article> listed = Arrays.asList(article("a"), article("b"), article("c"), article("A"));
        // The flags are set on the given objects in place; these objects are not saved by this
        // call.
        favorites.markFavorites(listed);
        assertTrue(listed.get(0).isFavorite());
        assertFalse(listed.get(1).isFavorite());
        assertTrue(listed.get(2).isFavorite());
        assertTrue(listed.get(3).isFavorite());

        favorites.deleteFavorite("a");
        assertFalse(favorites.isFavorite("a"));
        assertEquals(Arrays.asList("c"), links(favorites.getAllFavoriteArticles()));
        // A stored article is not marked by a stale flag once its favorite is gone.
        assertFalse(database.getArticleRepository().findArticleByLink("a").isFavorite());
    }

    @Test
    public void tabsAreListedOldestFirst() {
        TabsRepository tabs = DatabaseManager.getInstance().getTabsRepository();
        // With no tab stored the result is null, not an empty list.
        assertNull(tabs.getAllTabs());

        // Tabs are saved with third values 30, 10 and 20 and come back as 10, 20, 30 (animals,
        // travel, art), so that value sets the listing order, smallest first.
        tabs.saveTabs(Arrays.asList(new Tabs("Art", "art", 30L), new Tabs("Animals", "animals", 10L)));
        tabs.saveTab(new Tabs("Travel", "travel", 20L));
        // hasTab and deleteTab take the tab's url ("travel"), not its display name ("Travel").
        assertTrue(tabs.hasTab("travel"));
        assertFalse(tabs.hasTab("food"));
        List<String> urls = new ArrayList<>();
        for (Tabs tab : tabs.getAllTabs()) {
            urls.add(tab.getUrl());
        }
        assertEquals(Arrays.asList("animals", "travel", "art"), urls);

        tabs.deleteTab("travel");
        assertFalse(tabs.hasTab("travel"));
        assertEquals(2, tabs.getAllTabs().size());
    }

    @Test
    public void bookmarksAndTabsSurviveARestart() throws Exception {
        DatabaseManager database = DatabaseManager.getInstance();
        database.getArticleRepository().saveArticle(article("a", "Animals"));
        database.getFavoriteRepository().addFavoriteFromArticle(article("a"));
        // The Animals tab is converted from the category enum with 0 as its second argument, and
        // is looked up after the restart by the url "animals".
        database.getTabsRepository().saveTab(ArticleConverter.convertCategoryToTabs(Category.ANIMALS, 0));

        // Every read after this point goes through the instance obtained once the restart has
        // happened.
        restartProcess();

        DatabaseManager restarted = DatabaseManager.getInstance();
        assertEquals(Arrays.asList("a"), links(restarted.getFavoriteRepository().getAllFavoriteArticles()));
        assertEquals("Animals", restarted.getArticleRepository().findArticleByLink("a").getCategories().get(0).getName());
        assertEquals("Animals", restarted.getTabsRepository().findTabByUrl("animals").getName());
    }

    @Test
    public void anInstallAtVersionOneGetsTheTabsTableWithItsLastUpdatedField() throws Exception {
        // Overwrites default.realm in the app's files directory with three values in order: the
        // long 1, an empty RealmSchema and an empty map. The read-back below expects the same
        // three-part layout.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "default.realm");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(1L);
            out.writeObject(new RealmSchema());
            out.writeObject(new HashMap<>());
        }

        // Any repository write is enough to open the database, which rewrites the file before it
        // is read back.
        DatabaseManager.getInstance().getArticleRepository().saveArticle(article("a"));

        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The version has gone from 1 to 4, and the schema now has a Tabs table with a
            // lastUpdated field.
            assertEquals(4L, in.readLong());
            assertTrue(((RealmSchema) in.readObject()).get("Tabs").hasField("lastUpdated"));
        }
    }
}
