/*
 * Comment repository bound to an empty service interface, so it issues no requests.
 */
package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

/**
 * comment服务
 */
public class CommentRePo extends CommonParamsRepository<CommentRePo.CommentService> {


    public interface CommentService {

    }
}
