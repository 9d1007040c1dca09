package com.brivolix.zybplayer;

/**
 * Desc: 播放统计，由原生层填写
 */
public class PlayerStatistics {
}
