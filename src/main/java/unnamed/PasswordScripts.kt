package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The page script of the password bridge: it reports sign-in forms as they are submitted
 * ({type: "submit", username, password}) and fills them when the app posts a credential back
 * ({username, password}) through "bbPasswords". The tabs' bridges keep and look up sign-ins in the
 * graph's saved-password store on the application's scope.
 */
class PasswordScripts(@JvmField val repository: PasswordRepository, @JvmField val scope: CoroutineScope) {
    @JvmField
    val script: Lazy<String> = lazy { SCRIPT }

    private companion object {
        const val SCRIPT = """(function () {
  var bridge = window.bbPasswords;
  if (!bridge || window.top !== window || window.bbPasswordsRan) return;
  window.bbPasswordsRan = true;
  function fields(form) {
    var password = form.querySelector('input[type=password]');
    if (!password) return null;
    var inputs = Array.prototype.slice.call(form.querySelectorAll('input[type=text],input[type=email],input:not([type])'));
    return { user: inputs.length ? inputs[inputs.length - 1] : null, password: password };
  }
  document.addEventListener('submit', function (event) {
    var f = fields(event.target);
    if (f && f.password.value) {
      bridge.postMessage(JSON.stringify({ type: 'submit', username: f.user ? f.user.value : '', password: f.password.value }));
    }
  }, true);
  bridge.onmessage = function (event) {
    var data = JSON.parse(event.data);
    Array.prototype.forEach.call(document.forms, function (form) {
      var f = fields(form);
      if (!f) return;
      if (f.user) f.user.value = data.username;
      f.password.value = data.password;
    });
  };
  bridge.postMessage(JSON.stringify({ type: 'ready' }));
}());"""
    }
}
