/*
 * Plain data holder for one entry's title, image URL and link. The adapter reads the title and
 * image URL, and the setters store values unchanged.
 */
package com.evnonex.vedioframes;

public class FrameItem
{
private String title;
private String imageUrl;
    private String link;

    public String getLink()

    {
        return  link;
    }
    public  void setLink(String link){

        this.link=link;

    }

public String getImageUrl() {
        return imageUrl;
                }

public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        }

public String getTitle() {
        return title;
        }

public void setTitle(String title) {
        this.title = title;
        }
        }
