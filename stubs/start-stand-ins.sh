#!/usr/bin/env bash
# Starts the stand-ins used in tries (not the real services): the Apilo server (port 8091), the licence-and-version
# server (8092; it always refuses licences, LICENSE_REFUSAL picks the refusal), the InPost points server (8093), the
# label printer (CUPS queue ZebraStandIn writing ZPL to /tmp/zpl) and, when DISPLAY is unset, a display :99 (Xvfb)
# with a tray host (tint2). A stand-in that already answers on its port is left running. Logs: /tmp/packhub-stubs.
set -euo pipefail
cd "$(dirname "$0")"
logs=/tmp/packhub-stubs
mkdir -p "$logs"

start() {
  local name=$1 port=$2
  shift 2
  if ! (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
    nohup python3 "$@" --port "$port" > "$logs/$name.log" 2>&1 &
  fi
}
start apilo 8091 apilo/apilo_stub.py
start license 8092 license/license_stub.py --refuse "${LICENSE_REFUSAL:-unknown-key}"
start inpost 8093 inpost/inpost_stub.py
printer/start-printer.sh > "$logs/printer.log" 2>&1

if [ -z "${DISPLAY:-}" ] && [ ! -e /tmp/.X11-unix/X99 ]; then
  nohup Xvfb :99 -screen 0 1600x1000x24 > "$logs/xvfb.log" 2>&1 &
  sleep 1
  DISPLAY=:99 nohup tint2 > "$logs/tint2.log" 2>&1 &
  sleep 1
fi
