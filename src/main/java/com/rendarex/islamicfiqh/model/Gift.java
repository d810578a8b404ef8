package com.rendarex.islamicfiqh.model;

/**
 * A gift has the same keys as a badge ("title", "medium_thumb").
 */
public class Gift extends Badge {
}
