/*
 * Builds an ApiRepository by having RetrofitClient generate the ApiService implementation and
 * passing it through HttpDataSourceImpl, and each call goes through the three getInstance methods
 * again.
 */
package com.jalvavik.xzh.base.api;

import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.api.service.HttpDataSourceImpl;
import com.jalvavik.xzh.base.api.service.RetrofitClient;

/**
 * description 依赖注入，提供 ApiRepository
 */

public class Injection {


    public static ApiRepository provideBaseRepository() {
        return ApiRepository.getInstance(HttpDataSourceImpl.getInstance(RetrofitClient.getInstance("").create(ApiService.class)));
    }
}
