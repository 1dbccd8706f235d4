/*
 * Account repository that carries the shared request parameters; its service interface declares no
 * endpoints.
 */
package app.repository;

public class AccountRepository extends CommonParamsRepository<AccountRepository.AccountService> {
    public interface AccountService {

    }
}
