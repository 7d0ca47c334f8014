package com.chat.call.fake.databases;

/**
 * Type converters for blob columns. Neither entity has one yet, so it holds no converter.
 */
public class ConvertersForBlob {
}
