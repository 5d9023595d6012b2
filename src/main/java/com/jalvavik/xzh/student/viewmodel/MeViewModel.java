/*
 * View model that loads profile, album, message, contact, ranking, credit, archive and
 * upload-parameter data from ApiRepository and pushes each result to a listener view. Every
 * request goes through RxUtils.schedulersTransformer and is registered with addSubscribe, and
 * every failure first goes to ExceptionHandle.handleException. The listener setters must be called
 * before the matching request is made, because the callbacks call the listeners without null
 * checks. The album list and the message list share one page counter: a refresh of either sets it
 * to 1 and a load-more of either advances it.
 */
package com.jalvavik.xzh.student.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.ContactBean;
import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.base.bean.ImgPathPost;
import com.jalvavik.xzh.base.bean.MessageBean;
import com.jalvavik.xzh.base.bean.OssParamBean;
import com.jalvavik.xzh.base.bean.PhotooBean;
import com.jalvavik.xzh.base.bean.RankBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.ContactView;
import com.jalvavik.xzh.base.listenview.RankView;
import com.jalvavik.xzh.base.listenview.ShowView;
import com.jalvavik.xzh.base.listenview.SuccessView;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.listener.OssView;
import com.jalvavik.xzh.utils.DisplayUtil;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Each request method sends one repository call and reports the outcome through whichever listener
 * field it uses. Methods that fill a screen tell their listener when the data is missing or the
 * request failed. The update, archive, upload-parameter, mark-read and reminder calls report only
 * success, or nothing at all.
 */
public class MeViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Empty-string starting values let bound layouts show blank text until they are set.
     */
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> className = new ObservableField<>("");
    /**
     * Filled only in the constructor, where the version label is built.
     */
    public ObservableField<String> versionNmae;
    private BaseListView<PhotooBean> photoView;
    /**
     * Last page requested by the album or message paging methods, counting from 1; it is not reset
     * when the list type changes.
     */
    private int page;
    /**
     * Each listener below is assigned only through its setter, and every use of it in a callback
     * assumes it is non-null.
     */
    private BaseListView<MessageBean> messageView;
    private SuccessView successView;
    private ContactView contactView;
    private RankView rankView;
    private OssView ossView;
    private ShowView showView;

    public void setOssView(OssView ossView) {
        this.ossView = ossView;
    }

    public void setView(BaseListView<PhotooBean> photoView) {
        this.photoView = photoView;
    }

    public void setMessageView(BaseListView<MessageBean> messageView) {
        this.messageView = messageView;
    }

    public void setReadVieww(SuccessView successView) {
        this.successView = successView;
    }

    public void setContactView(ContactView contactView) {
        this.contactView = contactView;
    }

    public void setRankView(RankView rankView) {
        this.rankView = rankView;
    }

    public void setMeView(ShowView showView) {
        this.showView = showView;
    }

    /**
     * Passes the repository to BaseViewModel, which exposes it to every request method as model.
     */
    public MeViewModel(Application application, ApiRepository model) {
        super(application, model);
        versionNmae = new ObservableField<>("");
        // Builds the label by prefixing the value from DisplayUtil.getVersionName() with a fixed
        // word and a space.
        versionNmae.set("版本 " + DisplayUtil.getVersionName());
    }

    /**
     * Sends the new avatar value, and on success reloads the user through getUserInfo so the
     * cached user and avatar listeners pick up the change.
     */
    public void updataAvera(String avera) {
        addSubscribe(model.updataAverag(avera).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The response body is ignored; any emission counts as success and
                        // triggers the reload.
                        getUserInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })

        );
    }


    /**
     * Reloads the album from its first page, requesting 10 items for the given class.
     */
    public void getPhotoList(String classId) {
        // Reset before the request so that a later getPhotoListMore continues from page 2.
        page = 1;
        addSubscribe(model.getAlbumList(classId, page, 10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<PhotooBean>>>() {
                               @Override
                               public void accept(BaseResponse<List<PhotooBean>> listBaseResponse) throws Exception {
                                   // A null response or null data is shown as an empty album, not
                                   // as an error.
                                   if (listBaseResponse != null && listBaseResponse.getData() != null) {
                                       List<PhotooBean> photooBeans = listBaseResponse.getData();
                                       photoView.onRefreshSuccess(photooBeans);
                                       // A short page means the server has no more, e.g. 7 items:
                                       // the list is replaced and load-more is turned off.
                                       if (photooBeans.size() < 10) {
                                           photoView.showNoMore();
                                       }
                                   } else {
                                       photoView.onNoData();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                                // A failed refresh is reported as a connection problem, whatever
                                // the cause.
                                photoView.noNetConnect();
                            }
                        })
        );
    }

    /**
     * Fetches the next album page of 10 and appends it to what getPhotoList loaded.
     */
    public void getPhotoListMore(String classId) {
        // Incremented before the request, so the page number is already advanced while the call is
        // in flight.
        page++;
        addSubscribe(model.getAlbumList(classId, page, 10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<PhotooBean>>>() {
                               @Override
                               public void accept(BaseResponse<List<PhotooBean>> listBaseResponse) throws Exception {
                                   if (listBaseResponse!=null&&listBaseResponse.getData()!=null){
                                       List<PhotooBean> photooBeans = listBaseResponse.getData();
                                       photoView.onLoadMoreSuccess(photooBeans);
                                       if (photooBeans.size() < 10) {
                                           photoView.showNoMore();
                                       }
                                   }else {
                                       // Missing data on a later page ends paging instead of
                                       // showing an empty list, since earlier items are still
                                       // shown.
                                       photoView.showNoMore();
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                                photoView.onLoadMoreFailed();
                                // Rolls the counter back so a retry asks for the same page: page 2
                                // becomes 3 for the request, and back to 2 after a failure.
                                page--;
                            }
                        })
        );
    }

    /**
     * Loads the current user, caches it, and broadcasts its avatar; when nothing usable comes back
     * it stays silent.
     */
    public void getUserInfo() {
        addSubscribe(model.getUserInfo().compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<com.jalvavik.xzh.base.bean.User>>() {
                               @Override
                               public void accept(BaseResponse<User> userInfoBaseResponse) throws Exception {
                                   // Gives up with no feedback if the response, its data, or the
                                   // nested user info is null, so neither the cache nor the bus is
                                   // touched.
                                   if (userInfoBaseResponse==null||userInfoBaseResponse.getData()==null){
                                       return;
                                   }
                                   User data = userInfoBaseResponse.getData();
                                   if (data.getUserInfo() == null){
                                       return;
                                   }
                                   // Stores the whole User object under AppConstant.user through
                                   // SpHelper before the avatar event is posted.
                                   SpHelper.INSTANCE.encodeParcelable(AppConstant.user,data);
                                   // Posts the avatar path on the shared RxBus so any subscriber
                                   // can refresh its avatar image.
                                   RxBus.getDefault().post(new ImgPathPost(data.getUserInfo().getAvatar()));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                            }
                        }));
    }


    /**
     * Loads the contacts for one class and hands the single ContactBean to the contact listener.
     */
    public void getContactList(String classId) {
        addSubscribe(model.getContactList(classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<ContactBean>>() {
                    @Override
                    public void accept(BaseResponse<ContactBean> contactBeanBaseResponse) throws Exception {
                        if (contactBeanBaseResponse != null && contactBeanBaseResponse.getData() != null) {
                            contactView.getContact(contactBeanBaseResponse.getData());
                        } else {
                            // A null response or null data shows the empty layout; a thrown error
                            // calls Error() instead.
                            contactView.showEmptyLayout();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        contactView.Error();
                    }
                })
        );
    }

    /**
     * Checks whether the user has an archive record and tells the listener only true or false.
     */
    public void getArchiev() {
        addSubscribe(model.getMyArchive().compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Exception {
                                // Any non-null data counts as having an archive, whatever it
                                // contains.
                                if (baseResponse != null && baseResponse.getData() != null) {
                                    showView.showArchive(true);
                                } else {
                                    showView.showArchive(false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure showView is not called, so the archive state on
                                // screen stays as it was.
                                ExceptionHandle.handleException(throwable);
                            }
                        })
        );
    }

    /**
     * Reloads the message list from page 1 with pages of 10, following the same rules as
     * getPhotoList.
     */
    public void getMessageList() {
        // This is the same counter the album paging uses, so refreshing messages also moves album
        // paging back to page 1.
        page = 1;
        addSubscribe(model.getMessageLeave(page, 10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<MessageBean>>>() {
                               @Override
                               public void accept(BaseResponse<List<MessageBean>> listBaseResponse) throws Exception {
                                   if (listBaseResponse != null && listBaseResponse.getData() != null) {
                                       messageView.onRefreshSuccess(listBaseResponse.getData());
                                       // Fewer than 10 messages means this was the last page, so
                                       // load-more is turned off right after the refresh.
                                       if (listBaseResponse.getData().size() < 10) {
                                           messageView.showNoMore();
                                       }
                                   } else {
                                       messageView.onNoData();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                                messageView.noNetConnect();
                            }
                        })
        );
    }

    /**
     * Appends the next page of 10 messages.
     */
    public void getMessageListMore() {
        page++;
        addSubscribe(model.getMessageLeave(page, 10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<MessageBean>>>() {
                               @Override
                               public void accept(BaseResponse<List<MessageBean>> listBaseResponse) throws Exception {
                                   if (listBaseResponse != null && listBaseResponse.getData() != null) {
                                       messageView.onLoadMoreSuccess(listBaseResponse.getData());
                                       if (listBaseResponse.getData().size() < 10) {
                                           messageView.showNoMore();
                                       }
                                   } else {
                                       // Null data on a later page ends paging rather than
                                       // clearing the messages already shown.
                                       messageView.showNoMore();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Rolls back the increment made before the request, so a retry
                                // requests the same page again.
                                page--;
                                ExceptionHandle.handleException(throwable);
                                // Unlike the album load-more, a failure here goes to noNetConnect
                                // rather than onLoadMoreFailed.
                                messageView.noNetConnect();
                            }
                        })
        );
    }

    /**
     * Loads the ranking entries for one student and shows them as the top-rank section of the rank
     * listener.
     */
    public void getMemberInfo(String stuId) {
        addSubscribe(model.getRankInfo(stuId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<RankBean>>>() {
                               @Override
                               public void accept(BaseResponse<List<RankBean>> listBaseResponse) throws Exception {
                                   if (listBaseResponse != null && listBaseResponse.getData() != null) {
                                       rankView.getRankTop(listBaseResponse.getData());
                                   } else {
                                       rankView.showEmptyLayout();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                                rankView.Error();
                            }
                        })
        );
    }

    /**
     * Loads the class ranking into the same rank listener; empty data and errors use the same
     * callbacks as getMemberInfo.
     */
    public void getRankList(String classId) {
        addSubscribe(model.getRankBeanList(classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<RankBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<RankBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse != null && listBaseResponse.getData() != null) {
                            rankView.getRankList(listBaseResponse.getData());
                        } else {
                            rankView.showEmptyLayout();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        rankView.Error();
                    }
                })
        );
    }

    /**
     * Loads credit entries for a headmaster id, also through the rank listener, so its empty and
     * error states look the same as the rank lists'.
     */
    public void getCreditList(String headmasterId) {
        addSubscribe(model.getCreditBeanList(headmasterId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<CreditBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CreditBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse != null && listBaseResponse.getData() != null) {
                            rankView.getCreditList(listBaseResponse.getData());
                        } else {
                            rankView.showEmptyLayout();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        rankView.Error();
                    }
                })
        );
    }

    /**
     * Fetches the upload parameters and passes them to the OSS listener.
     */
    public void getOssParm() {
        addSubscribe(model.getOssParma().compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<OssParamBean>>() {
                    @Override
                    public void accept(BaseResponse<OssParamBean> ossParamBeanBaseResponse) throws Exception {
                        // Null data is dropped silently, and failures only reach ExceptionHandle,
                        // so ossView is called only on success.
                        if (ossParamBeanBaseResponse != null && ossParamBeanBaseResponse.getData() != null) {
                            ossView.ossInfo(ossParamBeanBaseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })

        );
    }

    /**
     * Marks one message as read and calls the success listener on any emission; failures do not
     * reach the listener.
     */
    public void setMessageReaded(String messageId) {
        addSubscribe(model.setMessageReaded(messageId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        successView.success();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })
        );
    }

    /**
     * Same parameter types as sendRemindOne but a different endpoint. Both confirm with the same toast.
     */
    public void sendRemind(String type, String sclassId, String classId, String courseName) {
        // The toast appears only when the emitted value is non-null; a failure shows no reminder
        // toast.
        addSubscribe(model.sendRemind(type, sclassId, classId, courseName).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   if (o != null) {
                                       ToastUtils.showShort("已提醒");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                            }
                        })
        );
    }

    /**
     * Same flow as sendRemind, with a headmaster id and a user id in place of the two class ids.
     */
    public void sendRemindOne(String type, String headmasterId, String userId, String courseName) {
        addSubscribe(model.sendRemindOne(type, headmasterId, userId, courseName).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   if (o != null) {
                                       // Shows the same short toast text as sendRemind.
                                       ToastUtils.showShort("已提醒");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                            }
                        })
        );
    }
}
