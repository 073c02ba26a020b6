package com.telvovik.ipivi.data.remote.dto;

/**
 * Базовый класс запроса на Сервер
 */
public class BasicRequest {
}
