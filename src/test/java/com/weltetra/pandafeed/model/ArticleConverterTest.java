/*
 * Parses a three-item RSS string with the Simple XML Persister and converts the channel items. An
 * item whose content:encoded element is empty is dropped, while the others keep their order.
 */
package com.weltetra.pandafeed.model;

import com.weltetra.pandafeed.model.rss.RSS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArticleConverterTest {

    @Test
    public void itemWithoutContentIsLeftOut() throws Exception {
        // The item bodies are escaped HTML; only Two has an empty content element, so 2 of the 3
        // items should remain.
        String xml = "<rss xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>"
                + "<item><title>One</title><content:encoded>&lt;p&gt;a&lt;/p&gt;</content:encoded></item>"
                + "<item><title>Two</title><content:encoded></content:encoded></item>"
                + "<item><title>Three</title><content:encoded>&lt;p&gt;c&lt;/p&gt;</content:encoded></item>"
                + "</channel></rss>";
        RSS rss = new Persister().read(RSS.class, xml);
        List<Article> articles = ArticleConverter.convertChannelItemsToArticles(rss.getChannel().itemList);
        assertEquals(2, articles.size());
        assertEquals("One", articles.get(0).getTitle());
        assertEquals("Three", articles.get(1).getTitle());
    }
}
