package com.rendarex.islamicfiqh.model;

/**
 * A search result or lesson item row. Item already holds every key such a row reads.
 */
public class SearchItem extends Item {
}
