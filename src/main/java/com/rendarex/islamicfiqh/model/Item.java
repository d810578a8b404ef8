/*
 * Holds one content entry: title, counters, thumbnail links and nested payloads for six kinds
 * (apps, audios, articles, books, cards, videos), each kept in a Gson LinkedTreeMap under the key
 * "data". getType() works out which kind the entry is. An explicit item_type wins; otherwise it
 * takes the slug of the first element of the types "data" list. Most derived methods (getUrl,
 * isLiked, isFavourite, getItemData, setIsLike, setLikesCount) use that resolved kind to pick a
 * payload, while the overloads taking mType use the caller's string. handleItemWithManyTypes uses
 * the copy constructor to turn one entry into one copy per listed type, and those copies share
 * their payload maps.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

public class Item {
    private String title;
    String slug;
    String description;
    String author;
    int views;
    boolean isFavourite = false;
    String small_thumbnail;
    String small_fit_rectangle_thumbnail;
    String medium_thumbnail;
    String medium_fit_thumbnail;
    String big_thumbnail;
    String big_header;
    String created_at;
    int id;
    /**
     * Its "data" entry is a list of ItemTypes. getType, the author and source lookups,
     * isItemHasManyTypes and handleItemWithManyTypes all read that list and assume the key is
     * present whenever the map itself is non-null.
     */
    LinkedTreeMap<String,ArrayList<ItemTypes>> types;
    /**
     * Each of these six payload maps is read only through its "data" key. A map that is present
     * but lacks that key gives null, and callers that go on to call a method on the result will
     * throw.
     */
    LinkedTreeMap<String,AppData> apps;
    LinkedTreeMap<String,AudioData> audios;
    LinkedTreeMap<String,ArticleData> articles;
    LinkedTreeMap<String,CardData> cards;
    LinkedTreeMap<String,VideoData> videos;
    LinkedTreeMap<String,BookData> books;
    /**
     * Per-kind links. getUrl picks one by the resolved type, and getCommentsUrl picks one by the
     * caller's type.
     */
    String videos_url;
    String apps_url;
    String audios_url;
    String books_url;
    String articles_url;
    String cards_url;
    /**
     * When non-null, this explicit kind overrides the types list in getType().
     * handleItemWithManyTypes sets it on each copy to pin that copy to one kind.
     */
    public String item_type;
    /**
     * These are boxed, so they can hold null where the payload gave no value, unlike the primitive
     * id and views, which default to 0.
     */
    Integer item_type_id;
    Integer item_type_likes;
    Integer next_level;
    Integer previous_level;
    Integer next_lesson;
    Integer previous_lesson;
    Integer next_item;
    Integer previous_item;
    boolean item_type_is_liked;
    /**
     * authors and sources are consulted only when types is null. When types is set, the lookups
     * read the first type's own authors and sources instead.
     */
    LinkedTreeMap<String,ArrayList<Author>> authors;
    LinkedTreeMap<String,ArrayList<Author>> sources;
    String cover_thumbnail;
    String small_cover_thumbnail;
    String small_cover_videos_thumbnail;
    String small_cover_books_thumbnail;
    String small_cover_apps_thumbnail;
    String medium_articles_thumbnail;
    String medium_videos_thumbnail;
    String medium_books_thumbnail;
    String medium_cards_thumbnail;
    String medium_category_thumbnail;
    String small_videos_thumbnail;
    String small_books_thumbnail;
    String small_articles_thumbnail;
    String small_cards_thumbnail;
    /**
     * No constructor fills small_thumb, medium_thumb or item_url. They change only through their
     * setters.
     */
    private String small_thumb , medium_thumb;
    private String item_url;
    String content_url;

    /**
     * Leaves every field at its default. With item_type and types both null, getType() returns ""
     * and every type-dispatching method takes its fallback branch.
     */
    public Item() {
    }

    /**
     * Fills the small, medium, fit, big and header thumbnails. It leaves cover_thumbnail, every
     * per-kind small or medium thumbnail, author and content_url null.
     */
    public Item(int id, String title, String slug, String description,
                int views, String small_thumbnail, String small_fit_rectangle_thumbnail,
                String medium_thumbnail, String medium_fit_thumbnail, String big_thumbnail,
                String big_header, String created_at , LinkedTreeMap<String,ArrayList<ItemTypes>> types
            , LinkedTreeMap<String,AppData> apps , LinkedTreeMap<String,AudioData> audios ,
                LinkedTreeMap<String,ArticleData> articles ,
                LinkedTreeMap<String,CardData> cards, LinkedTreeMap<String,VideoData> videos ,
                LinkedTreeMap<String,BookData> books , String videos_url , String apps_url ,
                String audios_url , String books_url , String articles_url , String cards_url ,
                String item_type,Integer item_type_id,Integer item_type_likes ,
                Integer next_level , Integer previous_level , Integer next_lesson ,
                Integer previous_lesson , Integer next_item , Integer previous_item ,
                boolean item_type_is_liked,
                LinkedTreeMap<String,ArrayList<Author>> authors,
                LinkedTreeMap<String,ArrayList<Author>> sources) {
        this.authors = authors;
        this.sources = sources;
        this.item_type = item_type;
        this.item_type_id = item_type_id;
        this.item_type_likes = item_type_likes;
        this.next_level = next_level;
        this.previous_level = previous_level;
        this.next_lesson = next_lesson;
        this.previous_lesson = previous_lesson;
        this.next_item = next_item;
        this.previous_item = previous_item;
        this.item_type_is_liked = item_type_is_liked;
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.description = description;
        this.views = views;
        this.small_thumbnail = small_thumbnail;
        this.small_fit_rectangle_thumbnail = small_fit_rectangle_thumbnail;
        this.medium_thumbnail = medium_thumbnail;
        this.medium_fit_thumbnail = medium_fit_thumbnail;
        this.big_thumbnail = big_thumbnail;
        this.big_header = big_header;
        this.created_at = created_at;
        this.types = types;
        this.apps = apps;
        this.audios = audios;
        this.articles = articles;
        this.cards = cards;
        this.videos = videos;
        this.books = books;
        this.videos_url = videos_url;
        this.apps_url = apps_url;
        this.audios_url = audios_url;
        this.books_url = books_url;
        this.articles_url = articles_url;
        this.cards_url = cards_url;
    }

    /**
     * This variant fills the cover and per-kind thumbnails instead. small_fit_rectangle_thumbnail,
     * medium_fit_thumbnail, big_thumbnail and big_header stay null.
     */
    public Item(int id , String title, String slug, String description, int views,
                String cover_thumbnail, String small_cover_thumbnail,
                String small_cover_videos_thumbnail, String small_cover_books_thumbnail,
                String small_cover_apps_thumbnail,
                String medium_thumbnail,String medium_articles_thumbnail, String medium_videos_thumbnail,
                String medium_books_thumbnail, String medium_cards_thumbnail, String medium_category_thumbnail,
                String small_thumbnail, String small_videos_thumbnail, String small_books_thumbnail,
                String small_articles_thumbnail, String small_cards_thumbnail,
                String created_at,LinkedTreeMap<String,ArrayList<ItemTypes>> types
            , LinkedTreeMap<String,AppData> apps , LinkedTreeMap<String,AudioData> audios ,
                LinkedTreeMap<String,ArticleData> articles ,
                LinkedTreeMap<String,CardData> cards, LinkedTreeMap<String,VideoData> videos ,
                LinkedTreeMap<String,BookData> books , String videos_url , String apps_url ,
                String audios_url , String books_url , String articles_url , String cards_url ,
                String item_type,Integer item_type_id,
                Integer item_type_likes , Integer next_level , Integer previous_level ,
                Integer next_lesson , Integer previous_lesson , Integer next_item ,
                Integer previous_item , boolean item_type_is_liked ,
                LinkedTreeMap<String,ArrayList<Author>> authors,
                LinkedTreeMap<String,ArrayList<Author>> sources) {
        this.authors = authors;
        this.sources = sources;
        this.item_type = item_type;
        this.item_type_id = item_type_id;
        this.item_type_likes = item_type_likes;
        this.next_level = next_level;
        this.previous_level = previous_level;
        this.next_lesson = next_lesson;
        this.previous_lesson = previous_lesson;
        this.next_item = next_item;
        this.previous_item = previous_item;
        this.item_type_is_liked = item_type_is_liked;
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.description = description;
        this.views = views;
        this.cover_thumbnail = cover_thumbnail;
        this.small_cover_thumbnail = small_cover_thumbnail;
        this.small_cover_videos_thumbnail = small_cover_videos_thumbnail;
        this.small_cover_books_thumbnail = small_cover_books_thumbnail;
        this.small_cover_apps_thumbnail = small_cover_apps_thumbnail;
        this.medium_thumbnail = medium_thumbnail;
        this.medium_articles_thumbnail = medium_articles_thumbnail;
        this.medium_videos_thumbnail = medium_videos_thumbnail;
        this.medium_books_thumbnail = medium_books_thumbnail;
        this.medium_cards_thumbnail = medium_cards_thumbnail;
        this.medium_category_thumbnail = medium_category_thumbnail;
        this.small_thumbnail = small_thumbnail;
        this.small_videos_thumbnail = small_videos_thumbnail;
        this.small_books_thumbnail = small_books_thumbnail;
        this.small_articles_thumbnail = small_articles_thumbnail;
        this.small_cards_thumbnail = small_cards_thumbnail;
        this.created_at = created_at;
        this.types = types;
        this.apps = apps;
        this.audios = audios;
        this.articles = articles;
        this.cards = cards;
        this.videos = videos;
        this.books = books;
        this.videos_url = videos_url;
        this.apps_url = apps_url;
        this.audios_url = audios_url;
        this.books_url = books_url;
        this.articles_url = articles_url;
        this.cards_url = cards_url;
    }

    /**
     * Every value is cast to String and written to author, so after the loop author holds the
     * value of the last entry in the map's iteration order. An empty map leaves author null, and a
     * non-String value throws ClassCastException.
     */
    public Item(LinkedTreeMap<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            this.author = (String) entry.getValue();
        }
    }

    /**
     * Makes a shallow copy. The maps and the payload objects inside them are the same references,
     * so setIsLike or setLikesCount on the copy changes what the original reports too. The cover
     * and per-kind thumbnails, small_thumb, medium_thumb, item_url, content_url and author are not
     * carried over.
     */
    public Item(Item that) {
        this.authors = that.getAuthors();
        this.sources = that.getSources();
        // Reads the field directly rather than calling getItem_type(), which would turn a null
        // into a kind guessed from liked payloads. That keeps a null here null, so the copy still
        // resolves its kind through types.
        this.item_type = that.item_type;
        this.item_type_id = that.getItem_type_id();
        this.item_type_likes = that.getItem_type_likes();
        this.next_level = that.getNext_level();
        this.previous_level = that.getPrevious_level();
        this.next_lesson = that.getNext_lesson();
        this.previous_lesson = that.getPrevious_lesson();
        this.next_item = that.getNext_item();
        this.previous_item = that.getPrevious_item();
        this.item_type_is_liked = that.isItem_type_is_liked();
        this.id = that.getId();
        this.title = that.getTitle();
        this.slug = that.getSlug();
        this.description = that.getDescription();
        this.views = that.getViews();
        this.small_thumbnail = that.getSmall_thumbnail();
        this.small_fit_rectangle_thumbnail = that.getSmall_fit_rectangle_thumbnail();
        this.medium_thumbnail = that.getMedium_thumbnail();
        this.medium_fit_thumbnail = that.getMedium_fit_thumbnail();
        this.big_thumbnail = that.getBig_thumbnail();
        this.big_header = that.getBig_header();
        this.created_at = that.getCreated_at();
        this.types = that.getTypes();
        this.apps = that.getApps();
        this.audios = that.getAudios();
        this.articles = that.getArticles();
        this.cards = that.getCards();
        this.videos = that.getVideos();
        this.books = that.getBooks();
        this.videos_url = that.getVideos_url();
        this.apps_url = that.getApps_url();
        this.audios_url = that.getAudios_url();
        this.books_url = that.getBooks_url();
        this.articles_url = that.getArticles_url();
        this.cards_url = that.getCards_url();
    }

    /**
     * types and item_type stay null here, so getType() on such an item returns "".
     */
    public Item(String title,String description,String author,int views) {
        this.title =title;
        this.description = description;
        this.author = author;
        this.views = views;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSmall_fit_rectangle_thumbnail() {
        return small_fit_rectangle_thumbnail;
    }

    public void setSmall_fit_rectangle_thumbnail(String small_fit_rectangle_thumbnail) {
        this.small_fit_rectangle_thumbnail = small_fit_rectangle_thumbnail;
    }

    public String getMedium_fit_thumbnail() {
        return medium_fit_thumbnail;
    }

    public void setMedium_fit_thumbnail(String medium_fit_thumbnail) {
        this.medium_fit_thumbnail = medium_fit_thumbnail;
    }

    public String getBig_thumbnail() {
        return big_thumbnail;
    }

    public void setBig_thumbnail(String big_thumbnail) {
        this.big_thumbnail = big_thumbnail;
    }

    public String getBig_header() {
        return big_header;
    }

    public void setBig_header(String big_header) {
        this.big_header = big_header;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LinkedTreeMap<String, ArrayList<ItemTypes>> getTypes() {
        return types;
    }

    public void setTypes(LinkedTreeMap<String, ArrayList<ItemTypes>> types) {
        this.types = types;
    }

    public LinkedTreeMap<String, AppData> getApps() {
        return apps;
    }

    public void setApps(LinkedTreeMap<String, AppData> apps) {
        this.apps = apps;
    }

    public LinkedTreeMap<String, AudioData> getAudios() {
        return audios;
    }

    public void setAudios(LinkedTreeMap<String, AudioData> audios) {
        this.audios = audios;
    }

    public LinkedTreeMap<String, ArticleData> getArticles() {
        return articles;
    }

    public void setArticles(LinkedTreeMap<String, ArticleData> articles) {
        this.articles = articles;
    }

    public LinkedTreeMap<String, CardData> getCards() {
        return cards;
    }

    public void setCards(LinkedTreeMap<String, CardData> cards) {
        this.cards = cards;
    }

    public LinkedTreeMap<String, VideoData> getVideos() {
        return videos;
    }

    public void setVideos(LinkedTreeMap<String, VideoData> videos) {
        this.videos = videos;
    }

    public LinkedTreeMap<String, BookData> getBooks() {
        return books;
    }

    public void setBooks(LinkedTreeMap<String, BookData> books) {
        this.books = books;
    }

    /**
     * Resolves the kind in a fixed order: explicit item_type, then the first ItemTypes slug, then
     * "". For example, with item_type null and a types "data" list whose slugs are "videos" and
     * "books", the result is "videos". An empty list gives "".
     */
    public String getType(){
        if(item_type != null){
            return item_type;
        }
        if (getTypes() == null){
            return "";
        }
        // This needs a "data" list whenever types is non-null. Without it myTypes is null and the
        // size() check throws.
        ArrayList<ItemTypes> myTypes = getTypes().get("data");
        if (myTypes.size() > 0){
            return myTypes.get(0).getSlug();
        }
        return "";
    }

    /**
     * Uses one of two sources, never both. With types null it reads the first entry of the
     * top-level authors "data" list. With types set, top-level authors are ignored and the first
     * type's authors are read instead. An empty list on either path returns "".
     */
    public String getAuthorName(){
        if (getTypes() == null){
            if (getAuthors() != null){
                ArrayList<Author> myauthors = getAuthors().get("data");
                if (myauthors.size() > 0){
                    return myauthors.get(0).getTitle();
                }
            }
            return "";
        }
        ArrayList<ItemTypes> myTypes = getTypes().get("data");
        if (myTypes.size() > 0){
            // Unlike getSourceName, this path does not check the first type's author map for null,
            // so it relies on every type carrying one.
            ArrayList<Author> myauthors = myTypes.get(0).getAuthors().get("data");
            if (myauthors.size() > 0){
                return myauthors.get(0).getTitle();
            }
        }
        return "";
    }
    /**
     * Walks the same two paths as getAuthorName but returns the author's id, using -1 when no
     * author is found.
     */
    public int getAuthorID(){
        if (getTypes() == null){
            if (getAuthors() != null){
                ArrayList<Author> myauthors = getAuthors().get("data");
                if (myauthors.size() > 0){
                    return myauthors.get(0).getId();
                }
            }
            return -1;
        }
        ArrayList<ItemTypes> myTypes = getTypes().get("data");
        if (myTypes.size() > 0){
            ArrayList<Author> myauthors = myTypes.get(0).getAuthors().get("data");
            if (myauthors.size() > 0){
                return myauthors.get(0).getId();
            }
        }
        return -1;
    }

    /**
     * Same lookup as getAuthorName, returning the whole Author object. It returns null, not an
     * empty placeholder, when nothing is found.
     */
    public Author getAuthorData(){
        if (getTypes() == null){
            if (getAuthors() != null){
                ArrayList<Author> myauthors = getAuthors().get("data");
                if (myauthors.size() > 0){
                    return myauthors.get(0);
                }
            }
            return null;
        }
        ArrayList<ItemTypes> myTypes = getTypes().get("data");
        if (myTypes.size() > 0){
            ArrayList<Author> myauthors = myTypes.get(0).getAuthors().get("data");
            if (myauthors.size() > 0){
                return myauthors.get(0);
            }
        }
        return null;
    }
    /**
     * Follows the author lookup, but on the types path it also tolerates a first type whose
     * sources map is null and returns "". Sources are Author objects, so the name comes from
     * getTitle().
     */
    public String getSourceName(){
        if (getTypes() == null){
            if (getSources() != null){
                ArrayList<Author> myauthors = getSources().get("data");
                if (myauthors.size() > 0){
                    return myauthors.get(0).getTitle();
                }
            }
            return "";
        }
        ArrayList<ItemTypes> myTypes = getTypes().get("data");
        if (myTypes.size() > 0){
            if (myTypes.get(0).getSources() == null){
                return "";
            }
            ArrayList<Author> myauthors = myTypes.get(0).getSources().get("data");
            if (myauthors.size() > 0){
                return myauthors.get(0).getTitle();
            }
        }
        return "";
    }
    /**
     * Same path as getAuthorName, returning the author's description instead of the title.
     */
    public String getAboutAuthor(){
        if (getTypes() == null){
            if (getAuthors() != null){
                ArrayList<Author> myauthors = getAuthors().get("data");
                if (myauthors.size() > 0){
                    return myauthors.get(0).getDescription();
                }
            }
            return "";
        }
        ArrayList<ItemTypes> myTypes = getTypes().get("data");
        if (myTypes.size() > 0){
            ArrayList<Author> myauthors = myTypes.get(0).getAuthors().get("data");
            if (myauthors.size() > 0){
                return myauthors.get(0).getDescription();
            }
        }
        return "";
    }

    /**
     * This getter and the five below it return null either when the map is absent or when it has
     * no "data" entry. Callers therefore cannot tell those two cases apart.
     */
    public ArticleData getArticleData(){
        if (articles == null){
            return null;
        }
        return articles.get("data");
    }

    public BookData getBookData(){
        if (books == null){
            return null;
        }
        return books.get("data");
    }

    public VideoData getVideoData(){
        if (videos == null){
            return null;
        }
        return videos.get("data");
    }

    public AppData getAppData(){
        if (apps == null){
            return null;
        }
        return apps.get("data");
    }

    public CardData getCardData(){
        if (cards == null){
            return null;
        }
        return cards.get("data");
    }

    public AudioData getAudioData(){
        if (audios == null){
            return null;
        }
        return audios.get("data");
    }


    public String getVideos_url() {
        return videos_url;
    }

    public void setVideos_url(String videos_url) {
        this.videos_url = videos_url;
    }

    public String getApps_url() {
        return apps_url;
    }

    public void setApps_url(String apps_url) {
        this.apps_url = apps_url;
    }

    public String getAudios_url() {
        return audios_url;
    }

    public void setAudios_url(String audios_url) {
        this.audios_url = audios_url;
    }

    public String getBooks_url() {
        return books_url;
    }

    public void setBooks_url(String books_url) {
        this.books_url = books_url;
    }

    public String getArticles_url() {
        return articles_url;
    }

    public void setArticles_url(String articles_url) {
        this.articles_url = articles_url;
    }

    public String getCards_url() {
        return cards_url;
    }

    public void setCards_url(String cards_url) {
        this.cards_url = cards_url;
    }


    /**
     * Derived entirely from the matching payload's liked flag, resolved through getType(), exactly
     * as isLiked() is. It returns false when the kind matches none of the six or that kind's map
     * is null. getType() is re-evaluated for each branch tested.
     */
    public boolean isFavourite() {
        if (getType().equals("apps") && getApps() != null){
            return getApps().get("data").is_liked();
        }
        else if (getType().equals("audios") && getAudios() != null){
            return getAudios().get("data").is_liked();
        }
        else if (getType().equals("articles") && getArticles() != null){
            return getArticles().get("data").is_liked();
        }
        else if (getType().equals("books") && getBooks() != null){
            return getBooks().get("data").is_liked();
        }
        else if (getType().equals("cards") && getCards() != null){
            return getCards().get("data").is_liked();
        }
        else if (getType().equals("videos") && getVideos() != null){
            return getVideos().get("data").is_liked();
        }
        return false;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    /**
     * There is no null check on the chosen field, so a matched kind whose link is unset returns
     * null. Only an unmatched kind returns "". For example, a resolved type of "books" returns
     * books_url even when books_url is null.
     */
    public String getUrl(){
        if (getType().equals("apps")){
            return apps_url;
        }
        else if (getType().equals("audios")){
            return audios_url;
        }
        else if (getType().equals("articles")){
            return articles_url;
        }
        else if (getType().equals("books")){
            return books_url;
        }
        else if (getType().equals("cards")){
            return cards_url;
        }
        else if (getType().equals("videos")){
            return videos_url;
        }
        return "";
    }

    /**
     * Dispatches on the caller's mType rather than getType(), so it can read any kind's payload.
     * mType must be non-null. An unmatched kind or an absent map gives 0.
     */
    public int getLikesCount(String mType){
        if (mType.equals("apps") && getApps() != null){
            return getApps().get("data").getLikes_count();
        }
        else if (mType.equals("audios") && getAudios() != null){
            return getAudios().get("data").getLikes_count();
        }
        else if (mType.equals("articles") && getArticles() != null){
            return getArticles().get("data").getLikes_count();
        }
        else if (mType.equals("books") && getBooks() != null){
            return getBooks().get("data").getLikes_count();
        }
        else if (mType.equals("cards") && getCards() != null){
            return getCards().get("data").getLikes_count();
        }
        else if (mType.equals("videos") && getVideos() != null){
            return getVideos().get("data").getLikes_count();
        }
        return 0;
    }

    /**
     * Uses the resolved kind from getType(). For a kind other than the resolved one, use
     * isLiked(String).
     */
    public boolean isLiked(){
        if (getType().equals("apps") && getApps() != null){
            return getApps().get("data").is_liked();
        }
        else if (getType().equals("audios") && getAudios() != null){
            return getAudios().get("data").is_liked();
        }
        else if (getType().equals("articles") && getArticles() != null){
            return getArticles().get("data").is_liked();
        }
        else if (getType().equals("books") && getBooks() != null){
            return getBooks().get("data").is_liked();
        }
        else if (getType().equals("cards") && getCards() != null){
            return getCards().get("data").is_liked();
        }
        else if (getType().equals("videos") && getVideos() != null){
            return getVideos().get("data").is_liked();
        }
        return false;
    }
    /**
     * Same lookup as isLiked(), but keyed on the caller's mType, which must be non-null. An
     * unknown kind or a null map returns false.
     */
    public boolean isLiked(String mType){
        if (mType.equals("apps") && getApps() != null){
            return getApps().get("data").is_liked();
        }
        else if (mType.equals("audios") && getAudios() != null){
            return getAudios().get("data").is_liked();
        }
        else if (mType.equals("articles") && getArticles() != null){
            return getArticles().get("data").is_liked();
        }
        else if (mType.equals("books") && getBooks() != null){
            return getBooks().get("data").is_liked();
        }
        else if (mType.equals("cards") && getCards() != null){
            return getCards().get("data").is_liked();
        }
        else if (mType.equals("videos") && getVideos() != null){
            return getVideos().get("data").is_liked();
        }
        return false;
    }
    /**
     * Returns the payload as Object. Its runtime class follows the resolved kind, e.g. VideoData
     * for "videos", so callers must cast according to getType(). An unmatched kind or an absent
     * map gives null.
     */
    public Object getItemData(){
        if (getType().equals("apps") && getApps() != null){
            return getApps().get("data");
        }
        else if (getType().equals("audios") && getAudios() != null){
            return getAudios().get("data");
        }
        else if (getType().equals("articles") && getArticles() != null){
            return getArticles().get("data");
        }
        else if (getType().equals("books") && getBooks() != null){
            return getBooks().get("data");
        }
        else if (getType().equals("cards") && getCards() != null){
            return getCards().get("data");
        }
        else if (getType().equals("videos") && getVideos() != null){
            return getVideos().get("data");
        }
        return null;
    }
    /**
     * Returns the payload's own id, not this item's id field. -1 marks an unknown kind or an
     * absent map.
     */
    public int getItemDataId(String mType){
        if (mType.equals("apps") && getApps() != null){
            return getApps().get("data").getId();
        }
        else if (mType.equals("audios") && getAudios() != null){
            return getAudios().get("data").getId();
        }
        else if (mType.equals("articles") && getArticles() != null){
            return getArticles().get("data").getId();
        }
        else if (mType.equals("books") && getBooks() != null){
            return getBooks().get("data").getId();
        }
        else if (mType.equals("cards") && getCards() != null){
            return getCards().get("data").getId();
        }
        else if (mType.equals("videos") && getVideos() != null){
            return getVideos().get("data").getId();
        }
        return -1;
    }

    /**
     * Writes into the payload object held in the map. Any Item built from this one by the copy
     * constructor shares that payload and sees the change. With no matching kind or a null map it
     * does nothing.
     */
    public void setIsLike(boolean like){
        if (getType().equals("apps") && getApps() != null){
            getApps().get("data").setIs_liked(like);
        }
        else if (getType().equals("audios") && getAudios() != null){
            getAudios().get("data").setIs_liked(like);
        }
        else if (getType().equals("articles") && getArticles() != null){
            getArticles().get("data").setIs_liked(like);
        }
        else if (getType().equals("books") && getBooks() != null){
            getBooks().get("data").setIs_liked(like);
        }
        else if (getType().equals("cards") && getCards() != null){
            getCards().get("data").setIs_liked(like);
        }
        else if (getType().equals("videos") && getVideos() != null){
            getVideos().get("data").setIs_liked(like);
        }
    }

    /**
     * Like setIsLike, this changes the shared payload only. item_type_likes is left untouched, so
     * the two counts can differ afterwards.
     */
    public void setLikesCount(int likeCount){
        if (getType().equals("apps") && getApps() != null){
            getApps().get("data").setLikes_count(likeCount);
        }
        else if (getType().equals("audios") && getAudios() != null){
            getAudios().get("data").setLikes_count(likeCount);
        }
        else if (getType().equals("articles") && getArticles() != null){
            getArticles().get("data").setLikes_count(likeCount);
        }
        else if (getType().equals("books") && getBooks() != null){
            getBooks().get("data").setLikes_count(likeCount);
        }
        else if (getType().equals("cards") && getCards() != null){
            getCards().get("data").setLikes_count(likeCount);
        }
        else if (getType().equals("videos") && getVideos() != null){
            getVideos().get("data").setLikes_count(likeCount);
        }
    }

    /**
     * Unlike getType(), which falls back to the types list, this getter guesses from liked
     * payloads. It checks them in the order apps, audios, cards, videos, books, articles. For
     * example, with item_type null and both the videos and books payloads liked, it returns
     * "videos". A present map without "data" throws here.
     */
    public String getItem_type() {
        // Without an explicit type, fall back to the first liked content type
        if (item_type == null){
            if (getApps() != null && getApps().get("data").is_liked){
                return "apps";
            }
            else if (getAudios() != null && getAudios().get("data").is_liked){
                return "audios";
            }
            else if (getCards() != null && getCards().get("data").is_liked){
                return "cards";
            }
            else if (getVideos() != null && getVideos().get("data").is_liked){
                return "videos";
            }
            else if (getBooks() != null && getBooks().get("data").is_liked){
                return "books";
            }
            else if (getArticles() != null && getArticles().get("data").is_liked){
                return "articles";
            }
            else {
                return "";
            }
        }
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public Integer getItem_type_id() {
        return item_type_id;
    }

    public void setItem_type_id(Integer item_type_id) {
        this.item_type_id = item_type_id;
    }

    public Integer getItem_type_likes() {
        return item_type_likes;
    }

    public void setItem_type_likes(Integer item_type_likes) {
        this.item_type_likes = item_type_likes;
    }

    public Integer getNext_level() {
        return next_level;
    }

    public void setNext_level(Integer next_level) {
        this.next_level = next_level;
    }

    public Integer getPrevious_level() {
        return previous_level;
    }

    public void setPrevious_level(Integer previous_level) {
        this.previous_level = previous_level;
    }

    public Integer getNext_lesson() {
        return next_lesson;
    }

    public void setNext_lesson(Integer next_lesson) {
        this.next_lesson = next_lesson;
    }

    public Integer getPrevious_lesson() {
        return previous_lesson;
    }

    public void setPrevious_lesson(Integer previous_lesson) {
        this.previous_lesson = previous_lesson;
    }

    public Integer getNext_item() {
        return next_item;
    }

    public void setNext_item(Integer next_item) {
        this.next_item = next_item;
    }

    public Integer getPrevious_item() {
        return previous_item;
    }

    public void setPrevious_item(Integer previous_item) {
        this.previous_item = previous_item;
    }

    public boolean isItem_type_is_liked() {
        return item_type_is_liked;
    }

    public void setItem_type_is_liked(boolean item_type_is_liked) {
        this.item_type_is_liked = item_type_is_liked;
    }

    public LinkedTreeMap<String, ArrayList<Author>> getAuthors() {
        return authors;
    }

    public void setAuthors(LinkedTreeMap<String, ArrayList<Author>> authors) {
        this.authors = authors;
    }

    public LinkedTreeMap<String, ArrayList<Author>> getSources() {
        return sources;
    }

    public void setSources(LinkedTreeMap<String, ArrayList<Author>> sources) {
        this.sources = sources;
    }

    /**
     * True only when the types "data" list has two or more entries. A null types map, or a list of
     * zero or one entry, gives false.
     */
    public boolean isItemHasManyTypes(){
        if (getTypes() == null){
            return false;
        }
        if (getTypes().get("data").size() > 1){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Appends to the caller's list and returns that same list, not a new one. It adds one copy per
     * ItemTypes in list order, and each copy's item_type is set so that getType() returns that
     * type's slug. This item itself is not added. For example, a list of 2 items and an entry with
     * 3 types gives a list of 5. With types null the list comes back unchanged, and items must be
     * non-null once any type is listed.
     */
    public ArrayList<Item> handleItemWithManyTypes(ArrayList<Item> items){
        if (getTypes() == null){
            return items;
        }
        if (getTypes().get("data").size() > 0){
            for (ItemTypes type : getTypes().get("data")){
                Item item = new Item(this);
                item.setItem_type(type.getSlug());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Same as getItemData() but keyed on the caller's mType, so the payload of any kind can be
     * fetched, not only the resolved one.
     */
    public Object getItemData(String mType){
        if (mType.equals("apps") && getApps() != null){
            return getApps().get("data");
        }
        else if (mType.equals("audios") && getAudios() != null){
            return getAudios().get("data");
        }
        else if (mType.equals("articles") && getArticles() != null){
            return getArticles().get("data");
        }
        else if (mType.equals("books") && getBooks() != null){
            return getBooks().get("data");
        }
        else if (mType.equals("cards") && getCards() != null){
            return getCards().get("data");
        }
        else if (mType.equals("videos") && getVideos() != null){
            return getVideos().get("data");
        }
        return null;
    }

    /**
     * Differs from getUrl in three ways. It uses the caller's mType, it skips a matched kind whose
     * link is null, and it returns null rather than "" when nothing matches. For example, mType
     * "books" with books_url null falls through every branch and returns null.
     */
    public String getCommentsUrl(String mType){
        if (mType.equals("apps") && apps_url != null){
            return apps_url;
        }
        else if (mType.equals("audios") && audios_url != null){
            return audios_url;
        }
        else if (mType.equals("articles") && articles_url != null){
            return articles_url;
        }
        else if (mType.equals("books") && books_url != null){
            return books_url;
        }
        else if (mType.equals("cards") && cards_url != null){
            return cards_url;
        }
        else if (mType.equals("videos") && videos_url != null){
            return videos_url;
        }
        return null;
    }

    /**
     * cover_thumbnail and the small_cover_* fields are filled only by the second full constructor
     * and by these setters. The copy constructor drops them.
     */
    public String getCover_thumbnail() {
        return cover_thumbnail;
    }

    public void setCover_thumbnail(String cover_thumbnail) {
        this.cover_thumbnail = cover_thumbnail;
    }

    public String getSmall_cover_thumbnail() {
        return small_cover_thumbnail;
    }

    public void setSmall_cover_thumbnail(String small_cover_thumbnail) {
        this.small_cover_thumbnail = small_cover_thumbnail;
    }

    public String getSmall_cover_videos_thumbnail() {
        return small_cover_videos_thumbnail;
    }

    public void setSmall_cover_videos_thumbnail(String small_cover_videos_thumbnail) {
        this.small_cover_videos_thumbnail = small_cover_videos_thumbnail;
    }

    public String getSmall_cover_books_thumbnail() {
        return small_cover_books_thumbnail;
    }

    public void setSmall_cover_books_thumbnail(String small_cover_books_thumbnail) {
        this.small_cover_books_thumbnail = small_cover_books_thumbnail;
    }

    public String getSmall_cover_apps_thumbnail() {
        return small_cover_apps_thumbnail;
    }

    public void setSmall_cover_apps_thumbnail(String small_cover_apps_thumbnail) {
        this.small_cover_apps_thumbnail = small_cover_apps_thumbnail;
    }

    /**
     * Both full constructors fill medium_thumbnail, and the copy constructor carries it over,
     * unlike the per-kind medium thumbnails below.
     */
    public String getMedium_thumbnail() {
        return medium_thumbnail;
    }

    public void setMedium_thumbnail(String medium_thumbnail) {
        this.medium_thumbnail = medium_thumbnail;
    }

    public String getMedium_articles_thumbnail() {
        return medium_articles_thumbnail;
    }

    public void setMedium_articles_thumbnail(String medium_articles_thumbnail) {
        this.medium_articles_thumbnail = medium_articles_thumbnail;
    }

    public String getMedium_videos_thumbnail() {
        return medium_videos_thumbnail;
    }

    public void setMedium_videos_thumbnail(String medium_videos_thumbnail) {
        this.medium_videos_thumbnail = medium_videos_thumbnail;
    }

    public String getMedium_books_thumbnail() {
        return medium_books_thumbnail;
    }

    public void setMedium_books_thumbnail(String medium_books_thumbnail) {
        this.medium_books_thumbnail = medium_books_thumbnail;
    }

    public String getMedium_cards_thumbnail() {
        return medium_cards_thumbnail;
    }

    public void setMedium_cards_thumbnail(String medium_cards_thumbnail) {
        this.medium_cards_thumbnail = medium_cards_thumbnail;
    }

    public String getMedium_category_thumbnail() {
        return medium_category_thumbnail;
    }

    public void setMedium_category_thumbnail(String medium_category_thumbnail) {
        this.medium_category_thumbnail = medium_category_thumbnail;
    }

    public String getSmall_thumbnail() {
        return small_thumbnail;
    }

    public void setSmall_thumbnail(String small_thumbnail) {
        this.small_thumbnail = small_thumbnail;
    }

    public String getSmall_videos_thumbnail() {
        return small_videos_thumbnail;
    }

    public void setSmall_videos_thumbnail(String small_videos_thumbnail) {
        this.small_videos_thumbnail = small_videos_thumbnail;
    }

    public String getSmall_books_thumbnail() {
        return small_books_thumbnail;
    }

    public void setSmall_books_thumbnail(String small_books_thumbnail) {
        this.small_books_thumbnail = small_books_thumbnail;
    }

    public String getSmall_articles_thumbnail() {
        return small_articles_thumbnail;
    }

    public void setSmall_articles_thumbnail(String small_articles_thumbnail) {
        this.small_articles_thumbnail = small_articles_thumbnail;
    }

    public String getSmall_cards_thumbnail() {
        return small_cards_thumbnail;
    }

    public void setSmall_cards_thumbnail(String small_cards_thumbnail) {
        this.small_cards_thumbnail = small_cards_thumbnail;
    }

    /**
     * These accessors are the only way small_thumb and medium_thumb change. No constructor sets
     * them, and they are separate from small_thumbnail and medium_thumbnail.
     */
    public String getMedium_thumb() {
        return medium_thumb;
    }

    public void setMedium_thumb(String medium_thumb) {
        this.medium_thumb = medium_thumb;
    }

    public String getSmall_thumb() {
        return small_thumb;
    }

    public void setSmall_thumb(String small_thumb) {
        this.small_thumb = small_thumb;
    }

    /**
     * item_url and content_url are read and written only here. No constructor fills them, and the
     * copy constructor does not carry them.
     */
    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

}
