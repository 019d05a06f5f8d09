package com.bribetix.windows.domain;

/**
 * 首页轮播的一项；首页只建它的空列表
 */
public class HomeGallery {
}
