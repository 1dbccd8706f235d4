package com.mitanor.market.domain.model;

/**
    Model概念: 模型, 将Json中的数据包装成实例的数据结构
*/

public class Model {}
