package com.baidu.homework.common.utils;

/**
 * Desc: 标记接口，实现类的字段名需保留（被 Gson / 反射按名读写）
 */
public interface INoProguard {
}
