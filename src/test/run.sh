#!/usr/bin/env bash
# Builds the plug-in, types commands into the stand-in proxy (stubs/) and checks what it prints.
cd "$(dirname "$0")/../.." && mvn -q package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
out=$(printf '/lobby\n/lobby 2\n/survival\nlobby\n' | LC_ALL=C.UTF-8 java -cp "$(cat target/cp)" -Dpermissions=server.lobby stubs/StandInProxy.java lobby survival 2>&1)
pass=0 fail=0
check() { if "${@:2}"; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAILED: $1"; fi; }
has() { grep -qF -- "$1" <<<"$out"; }
check "enable: start banner" has "nu startat!"
check "enable: second server's command" has 'chat("/survival")'
check "permitted: red message" has "text=§cTeleportarar till lobby"
check "permitted: connect" has "connect(lobby)"
check "with arguments: goes on as typed" has 'chat("/lobby 2")'
check "otherwise: no connect" [ "$(grep -c 'connect(' <<<"$out")" = 1 ]
check "console: no error" [ "$(grep -c 'Error in dispatching' <<<"$out")" = 0 ]
check "disable: stop banner" has "nu avslutat!"
echo "$pass passed, $fail failed"
[ "$fail" = 0 ]
