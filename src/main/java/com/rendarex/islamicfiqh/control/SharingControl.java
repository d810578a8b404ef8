/*
 * Shares content as plain text through ACTION_SEND. Each method fills the intent's text extra and
 * starts a chooser, so the user picks the receiving app. An author share carries the title, the
 * excerpt and a web link built from the author id, one per line. An item share carries the title
 * and a link chosen by content type.
 */
package com.rendarex.islamicfiqh.control;

import android.content.Context;
import android.content.Intent;

import com.rendarex.islamicfiqh.model.Author;
import com.rendarex.islamicfiqh.model.Item;

public class SharingControl {

    public static void shareAuthor(Context ctx, Author authorModel) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, authorModel.getTitle() + "\n" + authorModel.getExcerpt() + "\n"+"https://sharedpages.example/en/authors/"+authorModel.getId());
        ctx.startActivity(Intent.createChooser(intent, "Share Text"));
    }

    public static void shareItem(Context ctx,Item item,String type )
    {   Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Stays empty for a type outside the six below, so for "podcasts" the shared text is just
        // the title and a trailing newline.
        String link="";
        if(type.equals("audios"))
            link = item.getAudios_url();
        if(type.equals("videos"))
            link = item.getVideos_url();
        if(type.equals("apps"))
            link = item.getApps_url();
        if(type.equals("articles"))
            link = item.getArticles_url();
        if(type.equals("books"))
            link = item.getBooks_url();
        if(type.equals("cards"))
            link = item.getCards_url();
        intent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + "\n" +link);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Example Library");
        ctx.startActivity(Intent.createChooser(intent,"Share Text"));
    }

}
