/*
 * Lazily built singleton that opens one Realm with schema version 4, a migration and compaction on
 * launch. It hands that same Realm to the article, favorite and tabs repositories it exposes. All
 * three repositories therefore share one Realm instance, and getInstance needs Realm.init to have
 * run first.
 */
package com.weltetra.pandafeed.data;

import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.Realm;

public class DatabaseManager {
    private static DatabaseManager instance;
    private final ArticleRepository articleRepository;
    private final FavoriteRepository favoriteRepository;
    private final TabsRepository tabsRepository;

    public static DatabaseManager getInstance() {
        if(instance == null) {
            instance = new DatabaseManager();
        }

        return instance;
    }

    private DatabaseManager() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.schemaVersion(4L);
        // The migration field is assigned by its initializer before this constructor body runs, so
        // it is set here even though it is declared further down.
        builder.migration(this.migration);
        builder.compactOnLaunch();
        RealmConfiguration config = builder.build();
        Realm realm = Realm.getInstance(config);
        this.articleRepository = new ArticleRepository(realm);
        this.favoriteRepository = new FavoriteRepository(realm);
        this.tabsRepository = new TabsRepository(realm);
    }

    // Schema upgrades: adds the Tabs table, then its lastUpdated field.
    RealmMigration migration = (realm, oldVersion, newVersion) -> {
        RealmSchema schema = realm.getSchema();
        // Tabs is created on an upgrade from version 1 to 2 or later.
        if(oldVersion == 1L && newVersion >= 2L) {
            schema.create("Tabs")
                    .addField("url", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class);
        }

        // lastUpdated is added when the target is 3 or later and the Tabs schema exists.
        if((oldVersion == 1L || oldVersion == 2L) && newVersion >= 3L) {
            // A file at version 1 moving to 4 passes both blocks: Tabs is created, then
            // lastUpdated is added to it. Moving from 3 to 4 matches neither block, so no schema
            // change is made.
            RealmObjectSchema tabsSchema = schema.get("Tabs");
            if(tabsSchema != null) {
                tabsSchema.addField("lastUpdated", Long.class);
            }
        }
    };

    public ArticleRepository getArticleRepository() {
        return this.articleRepository;
    }

    public FavoriteRepository getFavoriteRepository() {
        return this.favoriteRepository;
    }

    public TabsRepository getTabsRepository() {
        return this.tabsRepository;
    }
}
